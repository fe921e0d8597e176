package dev.worldgen.ivp;

import static org.junit.jupiter.api.Assertions.*;

import dev.worldgen.lithostitched.api.event.AddWorldgenModifiersEvent;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.Main;
import net.minecraft.world.level.levelgen.structure.*;
import org.junit.jupiter.api.Test;

class IVPTest {
    static final Path CONFIG = Path.of("config/improved_village_placement.json");
    static final List<String> SMALL = List.of("ivp:small_village_plains 1", "ivp:small_village_desert 1");

    /** Starts the host with that config file, or with none, and returns the villages set. */
    static List<String> start(String config) throws Exception {
        Files.deleteIfExists(CONFIG);
        if (config != null) Files.writeString(Files.createDirectories(CONFIG.getParent()).resolve(CONFIG.getFileName()), config);
        return Main.start();
    }

    @Test
    void fabricStartAddsSmallVillagesAndWritesDefaults() throws Exception {
        List<String> villages = start(null);
        assertEquals("minecraft:village_plains 1", villages.get(0));
        assertEquals(SMALL, villages.subList(5, 7));
        String config = Files.readString(CONFIG);
        assertTrue(config.contains("\"generate_small_villages\": true") && config.contains("//generate_small_villages"), config);
        assertEquals("ivp:add_small_villages", IVP.id("add_small_villages").toString());
    }

    @Test
    void flagOffAddsNothing() throws Exception {
        assertEquals(5, start("{\"generate_small_villages\": false}").size());
    }

    @Test
    void unreadableConfigKeepsDefaults() throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setErr(new PrintStream(printed));
        try {
            assertEquals(SMALL, start("{not json").subList(5, 7));
        } finally {
            System.setErr(err);
        }
        assertTrue(printed.toString().contains("ivp:ivp") && printed.toString().contains(CONFIG.toString()), printed.toString());
    }

    @Test
    void absentVillagesOrTagAddsNothing() throws Exception {
        start(null);
        HolderLookup<StructureSet> sets = new HolderLookup<>(new HashMap<>(), new HashMap<>());
        HolderLookup.Provider registries = new HolderLookup.Provider(Map.of(Registries.STRUCTURE, new HolderLookup<>(new HashMap<>(), new HashMap<>()), Registries.STRUCTURE_SET, sets));
        AddWorldgenModifiersEvent.EVENT.fire(registries);
        StructureSet villages = sets.register(BuiltinStructureSets.VILLAGES, new StructureSet(new ArrayList<>())).value();
        AddWorldgenModifiersEvent.EVENT.fire(registries);
        assertEquals(List.of(), villages.structures());
    }
}

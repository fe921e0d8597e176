/*
 * Runs the mod through the stub server and event: with no config file, start adds village entries
 * and writes a config with small villages on; turning them off leaves only the five vanilla
 * entries; and firing the event on registries without the villages set, then without the tag, must
 * not throw.
 */
package dev.worldgen.ivp;

import static org.junit.jupiter.api.Assertions.*;

import dev.worldgen.lithostitched.api.event.AddWorldgenModifiersEvent;
import java.nio.file.*;
import java.util.*;
import net.minecraft.core.HolderLookup;
import net.minecraft.resources.*;
import net.minecraft.server.Main;
import org.junit.jupiter.api.Test;

class IVPTest {
    static final Path CONFIG = Path.of("config/improved_village_placement.json");

    @Test
    void startFollowsConfig() throws Exception {
        // With no config file, defaults apply, and the next assertions check the entries added and
        // the file then written.
        Files.deleteIfExists(CONFIG);
        // Index 6 is the second entry after the five vanilla villages that Main seeds at indices 0
        // to 4.
        assertEquals("ivp:desert_small 1", Main.start().get(6));
        assertTrue(Files.readString(CONFIG).contains("\"generate_small_villages\": true"));
        Files.writeString(CONFIG, "{\"generate_small_villages\": false}");
        assertEquals(5, Main.start().size());
    }

    @Test
    void absentVillagesOrTagRaisesNothing() throws Exception {
        Files.deleteIfExists(CONFIG);
        IVP.init();
        HolderLookup<Object> sets = new HolderLookup<>();
        // Copied into a mutable HashMap so that a structure registry can be added before the
        // second fire.
        HolderLookup.Provider registries = new HolderLookup.Provider(new HashMap<>(Map.of(key("worldgen/structure_set"), sets)));
        AddWorldgenModifiersEvent.EVENT.fire(registries);
        sets.register(key("villages"), "villages");
        registries.lookups().put(key("worldgen/structure"), new HolderLookup<>());
        AddWorldgenModifiersEvent.EVENT.fire(registries);
    }

    static ResourceKey<Object> key(String path) {
        return new ResourceKey<>(new ResourceLocation("minecraft", path));
    }
}

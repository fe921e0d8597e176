package dev.worldgen.ivp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.*;
import java.util.List;
import net.minecraft.server.Main;
import org.junit.jupiter.api.Test;

class IVPNeoforgeTest {
    @Test
    void neoforgeStartAddsSmallVillages() throws Exception {
        Files.deleteIfExists(Path.of("config/improved_village_placement.json"));
        assertEquals(List.of("ivp:small_village_plains 1", "ivp:small_village_desert 1"), Main.start().subList(5, 7));
    }
}

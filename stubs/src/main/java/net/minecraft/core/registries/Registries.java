// Stand-in for Minecraft's Registries.
package net.minecraft.core.registries;

import net.minecraft.resources.*;
import net.minecraft.world.level.levelgen.structure.*;

public class Registries {
    /**
     * Typed by element; Minecraft's is ResourceKey<Registry<Structure>>.
     */
    public static final ResourceKey<Structure> STRUCTURE = new ResourceKey<>(new ResourceLocation("minecraft", "worldgen/structure"));
    public static final ResourceKey<StructureSet> STRUCTURE_SET = new ResourceKey<>(new ResourceLocation("minecraft", "worldgen/structure_set"));
}

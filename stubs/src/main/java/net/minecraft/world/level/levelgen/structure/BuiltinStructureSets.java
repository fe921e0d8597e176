// Stand-in for Minecraft's BuiltinStructureSets.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.resources.*;

public class BuiltinStructureSets {
    /**
     * Unlike Minecraft's keys, this one carries no registry name.
     */
    public static final ResourceKey<StructureSet> VILLAGES = new ResourceKey<>(new ResourceLocation("minecraft", "villages"));
}

// Stand-in for Lithostitched's WorldgenModifier.
package dev.worldgen.lithostitched.api.worldgen.modifier;

import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.structure.StructureSet;

public class WorldgenModifier {
    private final List<Runnable> changes = new ArrayList<>();

    public static WorldgenModifier builder() {
        return new WorldgenModifier();
    }

    public WorldgenModifier addStructureSetEntries(Holder<StructureSet> set, StructureSet.StructureSelectionEntry... entries) {
        changes.add(() -> set.value().structures().addAll(List.of(entries)));
        return this;
    }

    public void apply() {
        changes.forEach(Runnable::run);
    }
}

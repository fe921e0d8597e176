// Stand-in for Lithostitched's WorldgenModifier.
package dev.worldgen.lithostitched.api.worldgen.modifier;

import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.structure.StructureSet;

public interface WorldgenModifier {
    void apply();

    static WorldgenModifier builder() {
        return () -> {};
    }

    default WorldgenModifier addStructureSetEntries(Holder<StructureSet> set, StructureSet.StructureSelectionEntry... entries) {
        return () -> {
            apply();
            set.value().structures().addAll(List.of(entries));
        };
    }
}

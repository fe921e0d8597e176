/*
 * Loads the mod's JSON config, then registers a worldgen-modifier listener. When the config
 * enables small villages, the listener adds every structure in the mod's internal small_village
 * tag to the vanilla villages structure set. The config must be loaded before the listener fires,
 * because the listener reads the config state on each call.
 */
package dev.worldgen.ivp;

import dev.worldgen.apollib.Apollib;
import dev.worldgen.apollib.config.ApollibConfigHolder;
import dev.worldgen.ivp.config.ConfigState;
import dev.worldgen.lithostitched.api.event.AddWorldgenModifiersEvent;
import dev.worldgen.lithostitched.api.worldgen.modifier.WorldgenModifier;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.levelgen.structure.BuiltinStructureSets;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureSet;

public class IVP {
    public static final String MOD_ID = "ivp";
    public static final ApollibConfigHolder<ConfigState> CONFIG = Apollib.createConfigHolder(
            id(MOD_ID),
            ApollibConfigHolder.CONFIG_DIRECTORY.resolve("improved_village_placement.json"),
            ConfigState.CODEC,
            ConfigState.DEFAULT_STATE
    );

    public static void init() {
        CONFIG.load(); // Load config customized values

        AddWorldgenModifiersEvent.EVENT.register((registries, consumer) -> {
            if (CONFIG.getState().generateSmallVillages()) {
                Optional<Holder.Reference<StructureSet>> villages = registries.lookupOrThrow(Registries.STRUCTURE_SET).get(BuiltinStructureSets.VILLAGES);
                // If either the villages set or the tag is absent from the registries, the
                // listener returns without emitting any modifier.
                if (villages.isEmpty()) {
                    return;
                }
                Optional<HolderSet.Named<Structure>> smallVillages = registries.lookupOrThrow(Registries.STRUCTURE).get(TagKey.create(Registries.STRUCTURE, id("internal/small_village")));
                if (smallVillages.isEmpty()) {
                    return;
                }
                // Each tagged structure becomes one selection entry with weight 1, so a tag
                // holding three structures adds three entries.
                consumer.accept(id("add_small_villages"), WorldgenModifier.builder()
                        .addStructureSetEntries(villages.get(), smallVillages.get().stream().map(holder -> new StructureSet.StructureSelectionEntry(holder, 1)).toArray(StructureSet.StructureSelectionEntry[]::new))
                );
            }
        });
    }

    /**
     * For example, id("add_small_villages") yields the location ivp:add_small_villages.
     */
    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(MOD_ID, path);
    }
}

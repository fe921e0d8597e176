/*
 * Loads the mod's JSON config, then registers a listener on the worldgen-modifier event. While
 * generateSmallVillages is true, that listener adds every structure in the
 * ivp:internal/small_village tag to the vanilla villages structure set. The listener reads the
 * config state each time the event fires, so the flag is checked then rather than at registration.
 * id builds identifiers in the ivp namespace for the tag and the modifier.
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
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.levelgen.structure.BuiltinStructureSets;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureSet;

public class IVP {
    public static final String MOD_ID = "ivp";

    public static final ApollibConfigHolder<ConfigState> CONFIG = Apollib.createConfigHolder(
            id(MOD_ID), ApollibConfigHolder.CONFIG_DIRECTORY.resolve("improved_village_placement.json"),
            ConfigState.CODEC, ConfigState.DEFAULT_STATE
    );

    public static void init() {
        // Runs before the listener is registered, so the state is loaded from file before any
        // event can read it.
        CONFIG.load();

        AddWorldgenModifiersEvent.EVENT.register((registries, consumer) -> {
            if (CONFIG.getState().generateSmallVillages()) {
                Optional<Holder.Reference<StructureSet>> villages = registries.lookupOrThrow(Registries.STRUCTURE_SET).get(BuiltinStructureSets.VILLAGES);
                // A missing set or tag ends the listener quietly with no modifier; only a missing
                // registry makes lookupOrThrow throw.
                if (villages.isEmpty()) return;
                Optional<HolderSet.Named<Structure>> smallVillages = registries.lookupOrThrow(Registries.STRUCTURE).get(TagKey.create(Registries.STRUCTURE, id("internal/small_village")));
                if (smallVillages.isEmpty()) return;

                // Every structure in the small village tag joins the village structure set with weight 1
                consumer.accept(id("add_small_villages"),
                        WorldgenModifier.builder()
                                .addStructureSetEntries(villages.get(), smallVillages.get().stream()
                                        .map(holder -> new StructureSet.StructureSelectionEntry(holder, 1))
                                        .toArray(StructureSet.StructureSelectionEntry[]::new)
                                )
                );
            }
        });
    }

    /**
     * For example, id("add_small_villages") yields ivp:add_small_villages.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }
}

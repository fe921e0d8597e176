/*
 * Loads a JSON config and registers a worldgen-modifier callback that, when the config's
 * generateSmallVillages flag is on, adds each entry of the ivp internal/small_village tag to a
 * structure set. init must run before that event fires, so the callback sees the loaded state.
 */
package dev.worldgen.ivp;

import dev.worldgen.apollib.Apollib;
import dev.worldgen.apollib.config.ApollibConfigHolder;
import dev.worldgen.ivp.config.ConfigState;
import dev.worldgen.lithostitched.api.event.AddWorldgenModifiersEvent;
import dev.worldgen.lithostitched.api.worldgen.modifier.WorldgenModifier;

import java.util.Optional;

import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_6862;
import net.minecraft.class_6880;
import net.minecraft.class_6885;
import net.minecraft.class_7057;
import net.minecraft.class_7059;
import net.minecraft.class_7924;

public class IVP {
    public static final String MOD_ID = "ivp";
    /**
     * The state is stored in improved_village_placement.json under the shared config directory,
     * and DEFAULT_STATE is the fallback.
     */
    public static final ApollibConfigHolder<ConfigState> CONFIG = Apollib.createConfigHolder(id(MOD_ID),
            ApollibConfigHolder.CONFIG_DIRECTORY.resolve("improved_village_placement.json"), ConfigState.CODEC,
            ConfigState.DEFAULT_STATE);
    public static void init() {
        CONFIG.load();
        AddWorldgenModifiersEvent.EVENT.register((registries, consumer) -> {
            // The flag is read each time the event fires, not once at init.
            if (CONFIG.getState().generateSmallVillages()) {
                Optional<class_6880.class_6883<class_7059>> villages = registries.method_46762(class_7924.field_41248)
                        .method_46746(class_7057.field_37146);
                // If either lookup finds nothing, the callback returns without adding any
                // modifier.
                if (villages.isEmpty()) return;
                Optional<class_6885.class_6888<class_3195>> smallVillages = registries.method_46762(class_7924.field_41246)
                        .method_46733(class_6862.method_40092(class_7924.field_41246, id("internal/small_village")));
                if (smallVillages.isEmpty()) return;
                // Add every structure in the small village tag to the village structure set with weight 1
                consumer.accept(id("add_small_villages"), WorldgenModifier.builder().addStructureSetEntries(villages.get(),
                                smallVillages.get().method_40239().map(holder -> new class_7059.class_7060(holder, 1))
                                        .toArray(class_7059.class_7060[]::new)));
            }
        });
    }

    /**
     * The namespace is MOD_ID.
     */
    public static class_2960 id(String path) {
        // For example, id("add_small_villages") yields ivp:add_small_villages.
        return class_2960.method_60655(MOD_ID, path);
    }
}

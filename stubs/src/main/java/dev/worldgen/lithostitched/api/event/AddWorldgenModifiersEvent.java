// Stand-in for Lithostitched's AddWorldgenModifiersEvent.
package dev.worldgen.lithostitched.api.event;

import dev.worldgen.lithostitched.api.worldgen.modifier.WorldgenModifier;
import java.util.*;
import java.util.function.BiConsumer;
import net.minecraft.core.HolderLookup;
import net.minecraft.resources.Identifier;

public class AddWorldgenModifiersEvent {
    public static final AddWorldgenModifiersEvent EVENT = new AddWorldgenModifiersEvent();
    private final List<BiConsumer<HolderLookup.Provider, BiConsumer<Identifier, WorldgenModifier>>> listeners = new ArrayList<>();

    public void register(BiConsumer<HolderLookup.Provider, BiConsumer<Identifier, WorldgenModifier>> listener) {
        listeners.add(listener);
    }

    public void fire(HolderLookup.Provider registries) {
        Map<Identifier, WorldgenModifier> modifiers = new LinkedHashMap<>();
        listeners.forEach(listener -> listener.accept(registries, modifiers::put));
        modifiers.values().forEach(WorldgenModifier::apply);
    }
}

// Stand-in for Minecraft's HolderLookup.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public record HolderLookup<T>(Map<ResourceKey<T>, Holder.Reference<T>> entries, Map<TagKey<T>, HolderSet.Named<T>> tags) {
    public HolderLookup() {
        this(new HashMap<>(), new HashMap<>());
    }

    public Optional<Holder.Reference<T>> get(ResourceKey<T> key) {
        return Optional.ofNullable(entries.get(key));
    }

    public Optional<HolderSet.Named<T>> get(TagKey<T> tag) {
        return Optional.ofNullable(tags.get(tag));
    }

    public Holder.Reference<T> register(ResourceKey<T> key, T value) {
        return entries.computeIfAbsent(key, k -> new Holder.Reference<>(k, value));
    }

    public record Provider(Map<ResourceKey<?>, HolderLookup<?>> lookups) {
        public <T> HolderLookup<T> lookupOrThrow(ResourceKey<T> key) {
            // Missing registries throw NullPointerException; Minecraft throws
            // IllegalStateException.
            return (HolderLookup<T>) Objects.requireNonNull(lookups.get(key));
        }
    }
}

/*
 * Record holding the single config flag, with its default value and its codec.
 */
package dev.worldgen.ivp.config;

import com.mojang.serialization.Codec;

import dev.worldgen.apollib.codec.ApollibCodecs;
import dev.worldgen.apollib.config.ApollibCopyable;

public record ConfigState(boolean generateSmallVillages) implements ApollibCopyable<ConfigState> {
    public static final ConfigState DEFAULT_STATE = new ConfigState(true);
    /**
     * Encodes the record as one boolean under generate_small_villages with a descriptive comment;
     * xmap converts between that boolean and the record.
     */
    public static final Codec<ConfigState> CODEC = ApollibCodecs.commented(Codec.BOOL, "generate_small_villages", "Smaller variants of vanilla villages generate with less restrictive placement conditions.").codec()
            .xmap(ConfigState::new, ConfigState::generateSmallVillages);

    @Override
    public ConfigState copy() {
        return new ConfigState(generateSmallVillages);
    }
}

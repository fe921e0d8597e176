// Stand-in for the Apollib config library.
package dev.worldgen.apollib;

import com.mojang.serialization.Codec;
import dev.worldgen.apollib.config.*;
import java.nio.file.Path;
import net.minecraft.resources.Identifier;

public class Apollib {
    public static <T extends ApollibCopyable<T>> ApollibConfigHolder<T> createConfigHolder(Identifier id, Path path, Codec<T> codec, T defaultState) {
        return new ApollibConfigHolder<>(id, path, codec, defaultState);
    }
}

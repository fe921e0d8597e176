// Stand-in for the Apollib config library.
package dev.worldgen.apollib;

import com.google.gson.*;
import com.mojang.serialization.Codec;
import dev.worldgen.apollib.config.*;
import java.nio.file.*;
import net.minecraft.resources.Identifier;

public class Apollib {
    public static <T extends ApollibCopyable<T>> ApollibConfigHolder<T> createConfigHolder(Identifier id, Path path, Codec<T> codec, T defaultState) {
        return new ApollibConfigHolder<>() {
            @Override
            public void load() {
                state = defaultState.copy();
                try {
                    if (Files.exists(path)) state = codec.decode().apply(JsonParser.parseString(Files.readString(path)));
                    else Files.writeString(Files.createDirectories(path.getParent()).resolve(path.getFileName()), new GsonBuilder().setPrettyPrinting().create().toJson(codec.encode().apply(state)));
                } catch (Exception e) {
                    System.err.println("Config " + id + ": can't load " + path + ", using defaults");
                }
            }
        };
    }
}

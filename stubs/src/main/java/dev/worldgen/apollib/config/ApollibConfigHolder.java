// Stand-in for Apollib's ApollibConfigHolder.
package dev.worldgen.apollib.config;

import com.google.gson.*;
import com.mojang.serialization.Codec;
import java.nio.file.*;
import net.minecraft.resources.Identifier;

public class ApollibConfigHolder<T extends ApollibCopyable<T>> {
    public static final Path CONFIG_DIRECTORY = Path.of("config");
    private final Identifier id;
    private final Path path;
    private final Codec<T> codec;
    private final T defaultState;
    private T state;

    public ApollibConfigHolder(Identifier id, Path path, Codec<T> codec, T defaultState) {
        this.id = id;
        this.path = path;
        this.codec = codec;
        this.defaultState = defaultState;
        this.state = defaultState.copy();
    }

    /** Reads the file; writes the defaults where it is absent, and keeps them where it can't be read. */
    public void load() {
        state = defaultState.copy();
        try {
            if (Files.exists(path)) {
                state = codec.decode().apply(JsonParser.parseString(Files.readString(path)));
            } else {
                Files.createDirectories(path.getParent());
                Files.writeString(path, new GsonBuilder().setPrettyPrinting().create().toJson(codec.encode().apply(state)));
            }
        } catch (Exception e) {
            System.err.println("Config " + id + ": could not load " + path + ", using defaults");
        }
    }

    public T getState() {
        return state;
    }
}

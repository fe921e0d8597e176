// Stand-in for Apollib's ApollibConfigHolder; Apollib gives its load().
package dev.worldgen.apollib.config;

import java.nio.file.Path;

public abstract class ApollibConfigHolder<T> {
    public static final Path CONFIG_DIRECTORY = Path.of("config");
    protected T state;

    public abstract void load();

    public T getState() {
        return state;
    }
}

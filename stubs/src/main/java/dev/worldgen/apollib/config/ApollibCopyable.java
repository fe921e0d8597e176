// Stand-in for Apollib's ApollibCopyable.
package dev.worldgen.apollib.config;

public interface ApollibCopyable<T> {
    T copy();
}

// Stand-in for Minecraft's ResourceLocation, Identifier's name before 1.21.11.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) implements Identifier {
    /**
     * Skips Minecraft's namespace and path validation.
     */
    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
        return new ResourceLocation(namespace, path);
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}

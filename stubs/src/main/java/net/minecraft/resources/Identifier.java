// Stand-in for Minecraft's Identifier.
package net.minecraft.resources;

public interface Identifier {
    /**
     * Unlike Minecraft, which throws on invalid characters, this stub checks nothing.
     */
    static Identifier fromNamespaceAndPath(String namespace, String path) {
        return new ResourceLocation(namespace, path);
    }
}

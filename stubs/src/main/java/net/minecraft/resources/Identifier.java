package net.minecraft.resources;

/** Stand-in for Minecraft's namespaced id. */
public record Identifier(String namespace, String path) {
    /**
     * Nothing is checked here; the game's Identifier throws on characters not allowed in a
     * namespace or path.
     */
    public static Identifier fromNamespaceAndPath(String namespace, String path) {
        return new Identifier(namespace, path);
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}

// Stand-in for Minecraft 1.19.2 (not Minecraft's code): a namespaced id, "namespace:path".
package net.minecraft.resources;

public class ResourceLocation {

    private final String namespace, path;

    public ResourceLocation(String namespace, String path) {
        // Any strings are accepted, where the game throws on characters not allowed in an id.
        this.namespace = namespace;
        this.path = path;
    }

    public String getNamespace() { return namespace; }
    public String getPath() { return path; }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation r && r.namespace.equals(namespace) && r.path.equals(path);
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}

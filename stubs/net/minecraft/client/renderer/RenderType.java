// Stand-in for Minecraft 1.19.2 (not Minecraft's code): how a textured model is drawn.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public record RenderType(String name, ResourceLocation texture) {

    /** Glowing eyes: drawn at full brightness whatever the light. */
    public static RenderType m_110488_(ResourceLocation texture) {
        return new RenderType("eyes", texture);
    }

    /** An entity's own texture. */
    public static RenderType entity(ResourceLocation texture) {
        return new RenderType("entity", texture);
    }

    @Override
    public String toString() {
        return name + " " + texture;
    }
}

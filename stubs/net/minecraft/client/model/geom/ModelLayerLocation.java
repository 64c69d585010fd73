// Stand-in for Minecraft 1.19.2 (not Minecraft's code): names a model's shape.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public record ModelLayerLocation(ResourceLocation model, String layer) {
}

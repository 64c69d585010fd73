// Stand-in for Minecraft 1.19.2 (not Minecraft's code): a baked model shape.
package net.minecraft.client.model.geom;

public record ModelPart(ModelLayerLocation layer) {
}

// Stand-in for Minecraft 1.19.2 (not Minecraft's code): the model shapes the mod uses, named by their fields.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
    public static final ModelLayerLocation f_171164_ = new ModelLayerLocation(new ResourceLocation("minecraft", "f_171164_"), "main");
}

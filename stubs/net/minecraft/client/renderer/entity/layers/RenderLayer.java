// Stand-in for Minecraft 1.19.2 (not Minecraft's code): something drawn over a mob's model.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.world.entity.Mob;

/**
 * Minecraft bounds these by Entity and EntityModel, with any RenderLayerParent as parent, not only
 * HumanoidMobRenderer.
 */
public abstract class RenderLayer<T extends Mob, M extends HumanoidModel<T>> {

    private final HumanoidMobRenderer<T, M> parent;

    public RenderLayer(HumanoidMobRenderer<T, M> parent) {
        this.parent = parent;
    }

    public M m_117386_() { return parent.getModel(); }

    public abstract void m_6494_(PoseStack poseStack, MultiBufferSource buffers, int packedLight, T entity,
                                 float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks,
                                 float netHeadYaw, float headPitch);
}

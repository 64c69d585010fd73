// Stand-in for Minecraft 1.19.2 (not Minecraft's code): draws a humanoid mob with its texture, then its layers.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;

public abstract class HumanoidMobRenderer<T extends Mob, M extends HumanoidModel<T>> extends EntityRenderer<T> {

    private final M model;
    private final List<RenderLayer<T, M>> layers = new ArrayList<>();

    /**
     * shadowRadius is ignored here, where the game keeps it as the size of the mob's shadow.
     */
    public HumanoidMobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        this.model = model;
    }

    protected final boolean m_115326_(RenderLayer<T, M> layer) {
        return layers.add(layer);
    }

    public M getModel() { return model; }

    public abstract ResourceLocation m_5478_(T entity);

    protected void m_7546_(T entity, PoseStack poseStack, float partialTick) {
    }

    @Override
    public void render(T entity, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
        m_7546_(entity, poseStack, 0f);
        model.m_7695_(poseStack, buffers.m_6299_(RenderType.entity(m_5478_(entity))), packedLight, 0, 1f, 1f, 1f, 1f);
        for (RenderLayer<T, M> layer : layers) {
            // Every layer gets 0 for limb swing, partial tick, age and head angles, where the game
            // passes the entity's own values.
            layer.m_6494_(poseStack, buffers, packedLight, entity, 0f, 0f, 0f, 0f, 0f, 0f);
        }
    }
}

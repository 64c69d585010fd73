/*
 * Client renderer for StalkerEntity built on a humanoid model from a fixed model layer, with a 0.5
 * shadow size. It returns one fixed skin texture and scales the pose stack to double height before
 * the model is drawn. An added layer redraws the same model with a separate eyes texture, using a
 * constant light value in place of the entity's own.
 */
package fr.lornetec.mod.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import fr.lornetec.mod.StalkerMod;
import fr.lornetec.mod.entity.StalkerEntity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.resources.ResourceLocation;

public class StalkerRenderer extends HumanoidMobRenderer<StalkerEntity, HumanoidModel<StalkerEntity>> {

    private static final ResourceLocation TEXTURE =
        new ResourceLocation(StalkerMod.MOD_ID, "textures/entity/stalker.png");
    private static final ResourceLocation EYES_TEXTURE =
        new ResourceLocation(StalkerMod.MOD_ID, "textures/entity/stalker_eyes.png");

    public StalkerRenderer(EntityRendererProvider.Context ctx) {
        super(ctx, new HumanoidModel<>(ctx.m_174023_(ModelLayers.f_171164_)), 0.5f);
        // The layer is attached once here, so every stalker this renderer draws gets the eyes
        // pass.
        this.m_115326_(new StalkerEyesLayer(this));
    }

    @Override
    public ResourceLocation m_5478_(StalkerEntity entity) {
        return TEXTURE;
    }

    /**
     * Scaling only y by 2 doubles the model's height and keeps its width and depth. The eyes layer
     * draws with the same pose stack, so it stretches too.
     */
    @Override
    protected void m_7546_(StalkerEntity entity, PoseStack poseStack, float partialTick) {
        // Étire le modèle en hauteur
        poseStack.m_85841_(1.0f, 2.0f, 1.0f);
    }

    static class StalkerEyesLayer extends RenderLayer<StalkerEntity, HumanoidModel<StalkerEntity>> {

        StalkerEyesLayer(StalkerRenderer parent) { super(parent); }

        @Override
        public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight,
                             StalkerEntity entity, float limbSwing, float limbSwingAmount,
                             float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
            // The eyes use their own buffer, obtained for EYES_TEXTURE through
            // RenderType.m_110488_, apart from the main skin pass.
            VertexConsumer vc = buffer.m_6299_(RenderType.m_110488_(EYES_TEXTURE));
            // Redraws the parent's model in its current pose. The packedLight argument is ignored
            // in favour of the constant, and colour and alpha are all 1, so the texture is not
            // tinted.
            this.m_117386_().m_7695_(poseStack, vc, 15728640, 0,
                1.0f, 1.0f, 1.0f, 1.0f);
        }

    }

}

// Stand-in for Minecraft 1.19.2 (not Minecraft's code): a humanoid model, drawn as one quad as tall as it.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Matrix4f;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> {

    /** The model is a block wide and two blocks high. */
    private static final float[][] CORNERS = { { -0.5f, 0 }, { 0.5f, 0 }, { 0.5f, 2 }, { -0.5f, 2 } };

    public HumanoidModel(ModelPart root) {
    }

    public void m_7695_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay,
                        float red, float green, float blue, float alpha) {
        Matrix4f matrix = poseStack.m_85850_().m_85861_();
        for (float[] corner : CORNERS) {
            buffer.m_85982_(matrix, corner[0], corner[1], 0)
                    .m_6122_((int) (red * 255), (int) (green * 255), (int) (blue * 255), (int) (alpha * 255))
                    .light(packedLight).m_5752_();
        }
    }
}

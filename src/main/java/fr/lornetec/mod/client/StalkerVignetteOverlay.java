/*
 * Darkens the whole screen with a uniform black quad whose opacity follows a target. The target is
 * 0.20 at night and rises toward 0.75 as the nearest stalker within 20 blocks comes closer. The
 * singleton's alpha field steps toward that target on each render call, rising twice as fast as it
 * falls, and nothing is drawn while it is near zero.
 */
package fr.lornetec.mod.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.math.Matrix4f;

import fr.lornetec.mod.entity.StalkerEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

public class StalkerVignetteOverlay implements IGuiOverlay {

    public static final StalkerVignetteOverlay INSTANCE = new StalkerVignetteOverlay();

    /**
     * Current opacity, between 0 and 0.75, carried between calls on the shared INSTANCE.
     */
    private float alpha = 0f;

    @Override
    public void render(ForgeGui gui, PoseStack poseStack, float partialTick, int width, int height) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;

        boolean isNight = isNight(mc);
        float target = isNight ? 0.20f : 0f;

        var stalkers = mc.f_91073_.m_45976_(StalkerEntity.class,
            mc.f_91074_.m_20191_().m_82400_(20));
        if (!stalkers.isEmpty()) {
            double closest = stalkers.stream()
                .mapToDouble(s -> s.m_20270_(mc.f_91074_)).min().orElse(20);
            // Linear: closest 5 gives (1 - 0.25) * 0.75 = 0.5625. A stalker found in the box but
            // farther than 20 gives a negative value, which the max with the night target
            // discards.
            float proximityTarget = (float)(1.0 - closest / 20.0) * 0.75f;
            target = Math.max(target, Math.min(0.75f, proximityTarget));
        }

        // Monte plus vite qu'elle ne redescend vers l'opacité cible
        alpha = alpha < target
            ? Math.min(alpha + 0.008f, target)
            : Math.max(alpha - 0.004f, target);

        // Alpha steps 0.008 up or 0.004 down per call, clamped at the target: 0 to 0.75 takes
        // about 94 calls and the way back about 188. The 0.005 cutoff skips drawing once it has
        // faded out.
        if (alpha <= 0.005f) return;

        RenderSystem.m_69478_();
        RenderSystem.m_69453_();
        RenderSystem.m_157427_(GameRenderer::m_172811_);

        Tesselator tesselator = Tesselator.m_85913_();
        BufferBuilder buffer = tesselator.m_85915_();
        buffer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);

        Matrix4f matrix = poseStack.m_85850_().m_85861_();
        // For example, an alpha of 0.75 gives a = 191.
        int a = (int)(alpha * 255);

        buffer.m_85982_(matrix, 0,     height, 0).m_6122_(0, 0, 0, a).m_5752_();
        buffer.m_85982_(matrix, width, height, 0).m_6122_(0, 0, 0, a).m_5752_();
        buffer.m_85982_(matrix, width, 0,      0).m_6122_(0, 0, 0, a).m_5752_();
        buffer.m_85982_(matrix, 0,     0,      0).m_6122_(0, 0, 0, a).m_5752_();

        tesselator.m_85914_();
        RenderSystem.m_69461_();
    }

    private boolean isNight(Minecraft mc) {
        long time = mc.f_91073_.m_46468_() % 24000;
        return time >= 13000 && time <= 23000;
    }

}

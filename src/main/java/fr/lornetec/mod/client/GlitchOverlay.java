/*
 * Draws random reddish horizontal bars across the HUD on some frames while StalkerEntity instances
 * are near the local player. Each render call runs its checks afresh. A missing player or level,
 * no stalkers, or a failed random roll each end the frame with nothing drawn. The flicker comes
 * from frames passing or failing these checks independently.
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

import java.util.List;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

public class GlitchOverlay implements IGuiOverlay {

    /**
     * Shared instance; the class keeps no per-instance state.
     */
    public static final GlitchOverlay INSTANCE = new GlitchOverlay();

    private static final Random RNG = new Random();

    @Override
    public void render(ForgeGui gui, PoseStack poseStack, float partialTick, int width, int height) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;

        List<StalkerEntity> stalkers = mc.f_91073_.m_45976_(
                StalkerEntity.class,
                mc.f_91074_.m_20191_().m_82400_(18.0)
        );

        if (stalkers.isEmpty()) return;

        boolean isNight = !mc.f_91073_.m_46461_();
        // One frame in 12 draws when m_46461_ is false, and one in 40 otherwise; at 60 frames per
        // second that is about 5 bursts a second versus 1.5.
        int chance = isNight ? 12 : 40;
        if (RNG.nextInt(chance) != 0) return;

        RenderSystem.m_69478_();
        RenderSystem.m_69453_();
        RenderSystem.m_157427_(GameRenderer::m_172811_);

        Tesselator tesselator = Tesselator.m_85913_();
        BufferBuilder buffer = tesselator.m_85915_();
        Matrix4f matrix = poseStack.m_85850_().m_85861_();

        // There are 3 to 7 bars, each 2 to 9 pixels tall at a random y in [0, height);
        // nextInt(height) throws if height is 0.
        int bars = 3 + RNG.nextInt(5);
        for (int i = 0; i < bars; i++) {
            int y      = RNG.nextInt(height);
            int barH   = 2 + RNG.nextInt(8);
            int red    = 80 + RNG.nextInt(170);
            int green  = RNG.nextInt(40);
            int blue   = RNG.nextInt(40);
            int alpha  = 120 + RNG.nextInt(80);

            // Every bar begins and ends its own QUADS batch, so the four vertices below form
            // exactly one quad.
            buffer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);
            buffer.m_85982_(matrix, 0,     y + barH, 0).m_6122_(red, green, blue, alpha).m_5752_();
            buffer.m_85982_(matrix, width, y + barH, 0).m_6122_(red, green, blue, alpha).m_5752_();
            buffer.m_85982_(matrix, width, y,        0).m_6122_(red, green, blue, alpha).m_5752_();
            buffer.m_85982_(matrix, 0,     y,        0).m_6122_(red, green, blue, alpha).m_5752_();
            tesselator.m_85914_();
        }

        RenderSystem.m_69461_();
    }
}

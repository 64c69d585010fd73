/*
 * Screen overlay that now and then draws horizontal coloured bands as a glitch. Each render call
 * first steps a small state machine kept in the singleton's fields. A cooldown counts down, and
 * once it is zero a random roll may start a glitch lasting a few calls; the roll is likelier at
 * night than when a stalker is merely close. While a glitch is active the overlay draws 4 to 8
 * bands, red when a stalker is within 8 blocks and grey otherwise, then decrements the remaining
 * duration.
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

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

public class StalkerGlitchOverlay implements IGuiOverlay {

    public static final StalkerGlitchOverlay INSTANCE = new StalkerGlitchOverlay();
    private static final Random RNG = new Random();
    /**
     * These counters are counted in render calls, not ticks, so the pacing follows how often the
     * overlay is drawn.
     */
    private int glitchCooldown = 0;
    private int glitchDuration = 0;
    private boolean glitchActive = false;

    @Override
    public void render(ForgeGui gui, PoseStack poseStack, float partialTick, int width, int height) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;

        boolean isNight = isNight(mc);
        var stalkers = mc.f_91073_.m_45976_(StalkerEntity.class,
            mc.f_91074_.m_20191_().m_82400_(30));
        boolean stalkerClose = !stalkers.isEmpty() &&
            stalkers.stream().anyMatch(s -> s.m_20270_(mc.f_91074_) < 20);

        // While the cooldown is above zero no new glitch can start, but an active one keeps
        // drawing.
        if (glitchCooldown > 0) {
            glitchCooldown--;
        } else if (isNight || stalkerClose) {
            // Night takes precedence: the roll is 1 in 40 per call at night, and 1 in 80 when only
            // a stalker within 20 qualifies.
            int chance = isNight ? 40 : 80;
            if (RNG.nextInt(chance) == 0) {
                glitchActive = true;
                // Duration is 3 to 8 calls and cooldown is 20 to 59; the cooldown is set at the
                // start, so it also runs down during the glitch.
                glitchDuration = 3 + RNG.nextInt(6);
                glitchCooldown = 20 + RNG.nextInt(40);
            }
        }

        if (!glitchActive) return;

        // At night with no stalker nearby the list is empty, so the default of 30 keeps the bands
        // grey.
        double minDist = stalkers.stream().mapToDouble(s -> s.m_20270_(mc.f_91074_)).min().orElse(30);
        RenderSystem.m_69478_();
        RenderSystem.m_69453_();
        RenderSystem.m_157427_(GameRenderer::m_172811_);

        Tesselator tesselator = Tesselator.m_85913_();
        BufferBuilder buffer = tesselator.m_85915_();
        buffer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);
        Matrix4f matrix = poseStack.m_85850_().m_85861_();

        int bands = 4 + RNG.nextInt(5);
        for (int i = 0; i < bands; i++) {
            int y1 = RNG.nextInt(height);
            // Each band is 2 to 9 pixels tall and may start on any row, so a band near the bottom
            // can run past the edge.
            int y2 = y1 + 2 + RNG.nextInt(8);
            // A Gaussian shift with a spread of 20 moves the whole full-width band left or right.
            int offset = (int)(RNG.nextGaussian() * 20);
            int r, g, b;
            if (minDist < 8) {
                r = 200 + RNG.nextInt(55); g = 0; b = 0;
            } else {
                int w = 150 + RNG.nextInt(105);
                r = w; g = w; b = w;
            }
            int a = 80 + RNG.nextInt(120);
            buffer.m_85982_(matrix, offset,       y2, 0).m_6122_(r,g,b,a).m_5752_();
            buffer.m_85982_(matrix, width+offset, y2, 0).m_6122_(r,g,b,a).m_5752_();
            buffer.m_85982_(matrix, width+offset, y1, 0).m_6122_(r,g,b,a).m_5752_();
            buffer.m_85982_(matrix, offset,       y1, 0).m_6122_(r,g,b,a).m_5752_();
        }

        tesselator.m_85914_();
        RenderSystem.m_69461_();
        // The count drops after drawing, so a duration of 3 draws on exactly three calls, counting
        // the call that started it.
        glitchDuration--;
        if (glitchDuration <= 0) glitchActive = false;
    }

    private boolean isNight(Minecraft mc) {
        // The level's m_46468_ value is reduced modulo 24000; 13000 to 23000 inclusive counts as
        // night.
        long time = mc.f_91073_.m_46468_() % 24000;
        return time >= 13000 && time <= 23000;
    }

}

/*
 * Screen-wide jump scare driven by a static flag on StalkerEntity. When the flag is set, the next
 * render call clears it, starts a flash lasting 15 to 20 calls, picks one of eight captions and
 * plays a loud, low-pitched sound at the player. Each later call draws a red full-screen quad
 * whose alpha fades as the counter runs down. While the red is still strong it shows the caption
 * centred with a black shadow, then decrements the counter.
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
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

public class StalkerScreamerOverlay implements IGuiOverlay {

    public static final StalkerScreamerOverlay INSTANCE = new StalkerScreamerOverlay();

    private static final Random RNG = new Random();
    /**
     * Caption pool; each trigger picks one at random.
     */
    private static final String[] TEXTS = {
        "TU NE PEUX PAS FUIR",
        "JE SUIS L\u00c3\u20ac",
        "REGARDE-MOI",
        "TU M'APPARTIENS",
        "IL EST TROP TARD",
        "NE FERME PAS LES YEUX",
        "JE T'AI TROUV\u00c3\u2030",
        "ON NE FAIT QU'UN"
    };

    /**
     * flash counts the render calls left; text keeps its last caption after the flash ends.
     */
    private int flash = 0;
    private String text = "";

    @Override
    public void render(ForgeGui gui, PoseStack poseStack, float partialTick, int width, int height) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;

        // The flag is checked and cleared on every call, so one trigger starts one flash; a
        // trigger during a flash restarts the count.
        if (StalkerEntity.TRIGGER_SCREAMER) {
            StalkerEntity.TRIGGER_SCREAMER = false;
            flash = 15 + RNG.nextInt(6);
            text = TEXTS[RNG.nextInt(TEXTS.length)];
            // Played at the player's position on the MASTER source, with volume 3.0 and pitch 0.4.
            mc.f_91073_.m_7785_(
                mc.f_91074_.m_20185_(), mc.f_91074_.m_20186_(), mc.f_91074_.m_20189_(),
                SoundEvents.f_11851_, SoundSource.MASTER, 3.0f, 0.4f, false
            );
        }

        if (flash <= 0) return;

        float prog = (float)flash / 20f;
        // Alpha is min(1, 2 * flash / 20) * 220: it holds at 220 while flash is 10 or more, flash
        // 5 gives 110 and flash 1 gives 22.
        int redAlpha = (int)(Math.min(1f, prog * 2f) * 220);

        RenderSystem.m_69478_();
        RenderSystem.m_69453_();
        RenderSystem.m_157427_(GameRenderer::m_172811_);

        Tesselator tesselator = Tesselator.m_85913_();
        BufferBuilder buffer = tesselator.m_85915_();
        buffer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);
        Matrix4f matrix = poseStack.m_85850_().m_85861_();

        buffer.m_85982_(matrix, 0, height, 0).m_6122_(180, 0, 0, redAlpha).m_5752_();
        buffer.m_85982_(matrix, width, height, 0).m_6122_(180, 0, 0, redAlpha).m_5752_();
        buffer.m_85982_(matrix, width, 0, 0).m_6122_(180, 0, 0, redAlpha).m_5752_();
        buffer.m_85982_(matrix, 0, 0, 0).m_6122_(180, 0, 0, redAlpha).m_5752_();

        tesselator.m_85914_();
        RenderSystem.m_69461_();

        // The caption needs alpha above 80: flash 4 gives 88 and shows it, flash 3 gives 66 and
        // hides it, so the last three calls show red only.
        if (redAlpha > 80 && !text.isEmpty()) {
            Font font = mc.f_91062_;
            int tw = font.m_92895_(text);
            // The black copy is drawn first, 2 right and 2 down, so the white caption on top reads
            // as shadowed; subtracting the measured width centres it.
            font.m_92883_(poseStack, text, (width - tw) / 2f + 2, height / 2f - 8, 0xFF000000);
            font.m_92883_(poseStack, text, (width - tw) / 2f, height / 2f - 10, 0xFFFFFFFF);
        }

        flash--;
    }

}

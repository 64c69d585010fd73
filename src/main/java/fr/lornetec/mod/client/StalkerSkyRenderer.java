/*
 * Recolours the fog on the client each time its colour is computed. The target is dark red when
 * any stalker is within 30 blocks, near-black blue at night and grey-blue by day. The shared
 * current colour moves a small fraction toward the target on each call, so changes blend in over
 * many calls.
 */
package fr.lornetec.mod.client;

import fr.lornetec.mod.StalkerMod;
import fr.lornetec.mod.entity.StalkerEntity;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = StalkerMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class StalkerSkyRenderer {

    /**
     * Current fog colour, kept in static fields between calls; it starts at a dark blue.
     */
    private static float fogR = 0f, fogG = 0f, fogB = 0.1f;

    @SubscribeEvent
    public static void onFog(ViewportEvent.ComputeFogColor event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;

        long time = mc.f_91073_.m_46468_() % 24000;
        boolean isNight = time >= 13000 && time <= 23000;

        var stalkers = mc.f_91073_.m_45976_(StalkerEntity.class,
            mc.f_91074_.m_20191_().m_82400_(30));
        boolean stalkerClose = !stalkers.isEmpty() &&
            stalkers.stream().anyMatch(s -> s.m_20270_(mc.f_91074_) < 30);

        float targetR, targetG, targetB;

        // A nearby stalker takes precedence over night.
        if (stalkerClose) {
            targetR = 0.35f; targetG = 0f; targetB = 0f;
        } else if (isNight) {
            targetR = 0.01f; targetG = 0f; targetB = 0.04f;
        } else {
            targetR = 0.30f; targetG = 0.30f; targetB = 0.35f;
        }

        // Transitions douces vers la couleur cible
        fogR += (targetR - fogR) * 0.005f;
        // Each call closes 0.5% of the gap: from 0 toward 0.35 red the first step adds 0.00175,
        // and about 139 calls halve any remaining gap.
        fogG += (targetG - fogG) * 0.005f;
        fogB += (targetB - fogB) * 0.005f;

        event.setRed(fogR);
        event.setGreen(fogG);
        event.setBlue(fogB);
    }

}

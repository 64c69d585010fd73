/*
 * On each camera-angle computation on the client, finds stalkers in a box grown by 15 around the
 * local player. It adds a random yaw and pitch offset that grows as the nearest one comes closer.
 * Nothing changes when the player or level is missing or no stalker is found.
 */
package fr.lornetec.mod.client;

import fr.lornetec.mod.StalkerMod;
import fr.lornetec.mod.entity.StalkerEntity;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = StalkerMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class StalkerCameraEffect {

    private static final Random RNG = new Random();

    @SubscribeEvent
    public static void onCameraSetup(ViewportEvent.ComputeCameraAngles event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;

        var stalkers = mc.f_91073_.m_45976_(StalkerEntity.class,
            mc.f_91074_.m_20191_().m_82400_(15));
        if (stalkers.isEmpty()) return;

        double minDist = stalkers.stream()
            .mapToDouble(s -> s.m_20270_(mc.f_91074_))
            .min().orElse(15);

        // The box query can return stalkers more than 15 away by m_20270_, for example near its
        // corners; this check drops them.
        if (minDist > 15) return;

        // Linear falloff: distance 0 gives 2.5, distance 9 gives (1 - 0.6) * 2.5 = 1.0, and
        // distance 15 gives 0.
        float intensity = (float)(1.0 - minDist / 15.0) * 2.5f;

        // Secousse aléatoire, plus forte quand le stalker est proche
        float shakeYaw   = (RNG.nextFloat() - 0.5f) * intensity;
        // nextFloat() - 0.5 lies in [-0.5, 0.5), so each offset stays within half the intensity,
        // at most 1.25 in size on any call.
        float shakePitch = (RNG.nextFloat() - 0.5f) * intensity;

        event.setYaw  (event.getYaw()   + shakeYaw);
        event.setPitch(event.getPitch() + shakePitch);
    }

}

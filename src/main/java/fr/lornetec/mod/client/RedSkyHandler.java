package fr.lornetec.mod.client;

import fr.lornetec.mod.entity.StalkerEntity;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Teinte rouge du brouillard à l'approche d'un Stalker :
 * - visible dès qu'un Stalker est à moins de 25 blocs,
 * - intensité forte au contact/proximité immédiate.
 */
@Mod.EventBusSubscriber(modid = "stalkermod", value = Dist.CLIENT)
public class RedSkyHandler {

    // LOW: the tint applies after StalkerSkyRenderer has set the fog colour outright.
    @SubscribeEvent(priority = EventPriority.LOW)
    public static void onFogColor(ViewportEvent.ComputeFogColor event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;

        var stalkers = mc.f_91073_.m_45976_(
                StalkerEntity.class,
                mc.f_91074_.m_20191_().m_82400_(25.0)
        );

        if (stalkers.isEmpty()) return;

        // The list is non-empty at this point, so the orElse fallback is never used.
        double nearest = stalkers.stream()
                .mapToDouble(s -> s.m_20270_(mc.f_91074_))
                .min()
                .orElse(25.0);

        // A nearest stalker at 10 gives 1 - 10/25 = 0.6. Any distance of 25 or more clamps to 0.
        float blend = (float) Math.max(0.0, Math.min(1.0, 1.0 - (nearest / 25.0)));

        // Red is pulled toward 0.55, while green and blue keep only (1 - 0.9·blend). At blend 0.6
        // they are multiplied by 0.46.
        event.setRed(event.getRed() * (1.0f - blend) + 0.55f * blend);
        event.setGreen(event.getGreen() * (1.0f - blend * 0.9f));
        event.setBlue(event.getBlue() * (1.0f - blend * 0.9f));
    }
}

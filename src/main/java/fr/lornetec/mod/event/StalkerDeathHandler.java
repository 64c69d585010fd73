/*
 * When a player kills a StalkerEntity, spawns up to two new stalkers scattered around the body.
 * This is skipped for the f_19317_ source and for sources with the m_19378_ flag.
 */
package fr.lornetec.mod.event;

import fr.lornetec.mod.entity.ModEntities;
import fr.lornetec.mod.entity.StalkerEntity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Chaque Stalker tué par un joueur en fait apparaître 2 autres.
 */
@Mod.EventBusSubscriber(modid = "stalkermod")
public class StalkerDeathHandler {

    @SubscribeEvent
    public static void onStalkerDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof StalkerEntity stalker)) return;
        if (stalker.f_19853_.f_46443_) return;

        var source = event.getSource();
        // Ignorer les morts par /kill
        if (source == DamageSource.f_19317_) return;
        if (source.m_19378_()) return;
        // Doit avoir été tué par un joueur
        if (!(source.m_7639_() instanceof Player)) return;

        // This cast depends on the f_46443_ return above.
        ServerLevel level = (ServerLevel) stalker.f_19853_;

        for (int i = 0; i < 2; i++) {
            StalkerEntity copy = ModEntities.STALKER.get().m_20615_(level);
            // A null from m_20615_ skips that copy, so fewer than two may appear.
            if (copy == null) continue;

            // Légère dispersion autour de la position d'origine
            double offsetX = (level.f_46441_.m_188500_() - 0.5) * 6.0;
            // Each axis is offset by (r - 0.5) * 6: r = 0.9 gives +2.4 blocks and r = 0.1 gives
            // -2.4. Height is kept from the dead stalker, and yaw is random.
            double offsetZ = (level.f_46441_.m_188500_() - 0.5) * 6.0;
            copy.m_7678_(
                    stalker.m_20185_() + offsetX,
                    stalker.m_20186_(),
                    stalker.m_20189_() + offsetZ,
                    level.f_46441_.m_188501_() * 360f,
                    0f
            );

            // The copy is set up with MOB_SUMMONED before m_7967_ adds it to the level.
            copy.m_6518_(level, level.m_6436_(copy.m_20183_()),
                    MobSpawnType.MOB_SUMMONED, null, null);
            level.m_7967_(copy);
        }
    }
}

package fr.lornetec.mod.event;

import fr.lornetec.mod.entity.StalkerEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Détecte le passage jour/nuit et supprime les Stalkers présents
 * avec un effet de fumée.
 */
@Mod.EventBusSubscriber(modid = "stalkermod")
public class StalkerCycleHandler {

    // Dernier état jour/nuit par dimension
    private static final Map<String, Boolean> WAS_NIGHT = new HashMap<>();

    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.level instanceof ServerLevel level)) return;

        // Vérifier toutes les 20 ticks seulement (1 fois/seconde)
        if (level.m_46467_() % 20 != 0) return;

        // State is stored per dimension, so each level tracks its own transitions.
        String key = level.m_46472_().m_135782_().toString();
        boolean nowNight = level.m_46462_();
        Boolean prev = WAS_NIGHT.get(key);
        // The new state is stored before the checks below, so the first sample is still recorded
        // when it returns early.
        WAS_NIGHT.put(key, nowNight);

        // Premier tick après démarrage : mémoriser sans rien faire
        if (prev == null) return;

        // Même période : rien à faire
        if (prev == nowNight) return;

        // === TRANSITION — collecter d'abord pour éviter ConcurrentModification ===
        List<Entity> toRemove = new ArrayList<>();
        // Every StalkerEntity in the level is removed on both dusk and dawn changes.
        for (var entity : level.m_142646_().m_142273_()) {
            if (entity instanceof StalkerEntity) toRemove.add(entity);
        }
        for (var entity : toRemove) {
            // The smoke and sound use the entity's position, so they are emitted before the entity
            // is discarded.
            level.m_8767_(
                    ParticleTypes.f_123755_,
                    entity.m_20185_(), entity.m_20186_() + 1.0, entity.m_20189_(),
                    20, 0.3, 0.6, 0.3, 0.02
            );
            level.m_5594_(null, entity.m_20183_(),
                    SoundEvents.f_11852_, SoundSource.HOSTILE, 0.6f, 0.4f);
            entity.m_146870_();
        }
    }
}

/*
 * Sends each server player a random dark-red "<???>" chat line on a per-player countdown measured
 * in that player's ticks. The countdown is stored by UUID. A missing entry is seeded with a fresh
 * delay, a positive one is decreased by one each tick, and zero triggers a message and a new
 * delay. So the first message comes one full delay after the player is first seen.
 */
package fr.lornetec.mod.event;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Chuchotements / messages creepy à intervalle aléatoire : 2 à 5 minutes la nuit,
 * 8 à 15 minutes le jour.
 * Apparaît dans le chat ("<???>") sans aucun indicateur de source.
 */
@Mod.EventBusSubscriber(modid = "stalkermod")
public class CreepyEvents {

    private static final Random                RNG       = new Random();
    /**
     * Ticks left before each player's next message; entries are never removed here, so a player
     * with the same UUID resumes the old count.
     */
    private static final Map<UUID, Integer>    NEXT_MSG  = new HashMap<>();

    private static final int NIGHT_MIN = 2400;   // 2 min en jeu
    private static final int NIGHT_MAX = 6000;   // 5 min en jeu
    private static final int DAY_MIN   = 9600;   // 8 min en jeu
    private static final int DAY_MAX   = 18000;  // 15 min en jeu

    private static final List<String> MESSAGES = List.of(
            "I'm here.",
            "Don't look behind you.",
            "You're not alone.",
            "He's watching.",
            "Run.",
            "Why are you still here?",
            "I can see your screen.",
            "Stop digging.",
            "The night is long.",
            "Close your eyes.",
            "Did you hear that?",
            "He knows your name."
    );

    @SubscribeEvent
    public static void onServerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer player)) return;
        if (!(player.f_19853_ instanceof ServerLevel level)) return;

        UUID id = player.m_20148_();
        // -1 stands for no entry, since the stored counts are never negative.
        int remaining = NEXT_MSG.getOrDefault(id, -1);

        if (remaining < 0) {
            NEXT_MSG.put(id, rollDelay(level));
            return;
        }

        if (remaining > 0) {
            NEXT_MSG.put(id, remaining - 1);
            return;
        }

        String msg = MESSAGES.get(RNG.nextInt(MESSAGES.size()));
        player.m_213846_(
                Component.m_237113_("<???> " + msg).m_130940_(ChatFormatting.DARK_RED)
        );

        NEXT_MSG.put(id, rollDelay(level));
    }

    private static int rollDelay(ServerLevel level) {
        boolean night = level.m_46462_();
        int min = night ? NIGHT_MIN : DAY_MIN;
        int max = night ? NIGHT_MAX : DAY_MAX;
        // nextInt excludes its bound, so the result lies in [min, max - 1]; at night that is 2400
        // to 5999 ticks. Day or night is read when the delay is rolled, not when it runs out.
        return min + RNG.nextInt(max - min);
    }
}

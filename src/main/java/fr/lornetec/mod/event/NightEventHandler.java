/*
 * Runs on every server-side player tick and drives four per-player effects from static counters
 * keyed by UUID: a random line from MSGS, a fake join followed by a delayed fake leave, one temple
 * placed far from the player, and the stalker search around the player. Night, ticks 13000 to
 * 23000 of the day cycle, halves the message and fake-join intervals. No code removes map entries,
 * so counts carry over logouts for the life of the process, and each UUID gets at most one temple.
 */
package fr.lornetec.mod.event;

import fr.lornetec.mod.entity.ModEntities;
import fr.lornetec.mod.entity.StalkerEntity;
import fr.lornetec.mod.world.StalkerTempleGenerator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * NightEventHandler — Tout se gère ici, TOUJOURS actif.
 *
 * Pour nerfer le stalker → juste modifier les chiffres (night/jour)
 *
 * Pour chaque joueur : messages, fausses connexions, temple
 * et présence d'un stalker à proximité.
 */
@Mod.EventBusSubscriber(modid = "stalkermod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class NightEventHandler {

    // ══════════════════════════════════════════════════════════════════════
    // POOLS DE DONNÉES
    // ══════════════════════════════════════════════════════════════════════

    private static final String[] MSGS = {
        "Il est là.",
        "Ne te retourne pas.",
        "Tu l'as vu ?",
        "Il t'observe.",
        "Cours.",
        "Tu n'es pas seul.",
        "Il attend.",
        "Ferme tes yeux.",
        "Il a toujours été là.",
        "Tu sens quelque chose derrière toi ?",
    };

    /**
     * A fake join draws one of these, and the later leave line reuses that same name.
     */
    private static final String[] FAKE_NAMES = {
        "NULL", "???", "H3LP_M3", "D0NT_L00K",
        "RUN____", "ItsB3hindYou", "Y0u_4re_next", "H3_IS_HERE"
    };

    // ══════════════════════════════════════════════════════════════════════
    // COMPTEURS INDIVIDUELS PAR JOUEUR
    // ══════════════════════════════════════════════════════════════════════

    private static final Map<UUID, Integer> msgTicks = new HashMap<>();
    private static final Map<UUID, Integer> fakeJoinTicks = new HashMap<>();
    private static final Map<UUID, Integer> templeTicks = new HashMap<>();
    /**
     * Once true for a UUID, the whole temple block is skipped, so templeTicks stops advancing for
     * that player.
     */
    private static final Map<UUID, Boolean> templeDone = new HashMap<>();

    // ══════════════════════════════════════════════════════════════════════
    // TICK
    // ══════════════════════════════════════════════════════════════════════

    @SubscribeEvent
    public static void onTick(TickEvent.PlayerTickEvent event) {
        // The event fires in both START and END phases, and keeping only END makes each counter
        // advance once per tick.
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer p)) return;
        if (!(p.f_19853_ instanceof ServerLevel sl)) return;

        UUID uid = p.m_20148_();
        boolean night = isNight(sl);

        // ⚡ NERF FACILE : change ces valeurs pour ajuster la fréquence
        int delay = night ? 6000 : 12000;

        // ── Messages ─────────────────────────────────────────────
        {
            // A new UUID starts at 0, so its first message comes after delay ticks, 6000 at night
            // or 12000 by day. Since delay is re-read each tick, a count of 7000 reached by day
            // fires on the first night tick.
            int mt = msgTicks.getOrDefault(uid, 0) + 1;
            if (mt >= delay) {
                p.m_213846_(Component.m_237113_(
                    MSGS[sl.m_213780_().m_188503_(MSGS.length)]
                ).m_130940_(ChatFormatting.DARK_GRAY));
                mt = 0;
            }
            msgTicks.put(uid, mt);
        }

        // ── Fausse connexion ──────────────────────────────────────
        {
            int fjDelay = night ? 4000 : 8000;
            int fj = fakeJoinTicks.getOrDefault(uid, 0) + 1;
            if (fj >= fjDelay) {
                String fakeName = FAKE_NAMES[sl.m_213780_().m_188503_(FAKE_NAMES.length)];
                p.m_213846_(
                    Component.m_237113_(fakeName + " joined the game")
                        .m_130940_(ChatFormatting.YELLOW)
                );
                // The leave message follows 4000 to 8999 ms after the join, drawn here on the
                // server thread: the level's random refuses other threads.
                int leaveDelay = 4000 + sl.m_213780_().m_188503_(5000);
                // Each fake join starts its own thread, which sleeps for leaveDelay ms and then
                // passes p the leave line the same way as the join line; any exception, an
                // interrupt included, is dropped silently.
                new Thread(() -> {
                    try {
                        Thread.sleep(leaveDelay);
                        p.m_213846_(
                            Component.m_237113_(fakeName + " left the game")
                                .m_130940_(ChatFormatting.YELLOW)
                        );
                    } catch (Exception ignored) {}
                }).start();
                fj = 0;
            }
            fakeJoinTicks.put(uid, fj);
        }

        // ── Temple ────────────────────────────────────────────────
        if (!templeDone.getOrDefault(uid, false)) {
            int tt = templeTicks.getOrDefault(uid, 0) + 1;
            // This fires 600 ticks (30 s) after the first tick for this UUID. After that,
            // templeDone stops both the counter and any second temple.
            if (tt >= 600) {
                // The bearing is a draw bounded by 360, in degrees, and d is 250 plus a draw
                // bounded by 100. For example, at 0° with d 300, a player at x 10 gives tx 310 and
                // tz equal to the player's z, truncated to int.
                double a = Math.toRadians(sl.m_213780_().m_188503_(360));
                double d = 250 + sl.m_213780_().m_188503_(100);
                int tx = (int)(p.m_20185_() + Math.cos(a) * d);
                int tz = (int)(p.m_20189_() + Math.sin(a) * d);
                int ty = sl.m_6924_(Heightmap.Types.WORLD_SURFACE, tx, tz);
                StalkerTempleGenerator.generate(sl, new BlockPos(tx, ty, tz));
                // This is set only after generate returns, so if it throws, neither map is updated
                // and the attempt repeats on the next tick.
                templeDone.put(uid, true);
            }
            templeTicks.put(uid, tt);
        }

        // ── Stalker spawn ─────────────────────────────────────────
        List<StalkerEntity> stalkers = sl.m_45976_(
            StalkerEntity.class,
            p.m_20191_().m_82400_(300)
        );

        // The search runs on every tick, so when none is found a new one is made at once. With
        // several, every one after the list's first gets m_146870_, so which survives depends on
        // the list order.
        if (stalkers.isEmpty()) {
            // Aucun stalker proche, on en spawn un
            StalkerEntity s = ModEntities.STALKER.get().m_20615_(sl);
            if (s != null) {
                // The new stalker goes 45 blocks away horizontally at a random bearing, at the
                // player's own y rather than the ground height there.
                double angle = Math.toRadians(sl.m_213780_().m_188503_(360));
                double dist = 45;
                s.m_7678_(
                    p.m_20185_() + Math.cos(angle) * dist,
                    p.m_20186_(),
                    p.m_20189_() + Math.sin(angle) * dist,
                    0, 0
                );
                s.m_6518_(sl, sl.m_6436_(p.m_20183_()), MobSpawnType.EVENT, null, null);
                sl.m_7967_(s);
            }
        } else if (stalkers.size() > 1) {
            // S'il y en a plusieurs, on supprime les doublons
            for (int i = 1; i < stalkers.size(); i++) stalkers.get(i).m_146870_();
        }
    }

    // ══════════════════════════════════════════════════════════════════════
    // HELPERS
    // ══════════════════════════════════════════════════════════════════════

    private static boolean isNight(ServerLevel level) {
        // Day time modulo 24000 gives the point in the cycle, with 13000 to 23000 inclusive as
        // night; for example, 37000 maps to 13000, which is night.
        long time = level.m_46468_() % 24000L;
        return time >= 13000 && time <= 23000;
    }
}

package fr.lornetec.mod.event;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Joueur tape un mot-clé du Stalker → réponse fantôme après un délai aléatoire.
 * Le joueur reçoit un message en rouge foncé après 1 à 4 secondes.
 */
@Mod.EventBusSubscriber(modid = "stalkermod")
public class CreepyChatHandler {

    private static final Random RNG = new Random();

    /**
     * Replies waiting for the tick they are due at. A task handed to the server would run as soon as
     * the server has spare time, before its tick.
     */
    private static final List<Map.Entry<Integer, Runnable>> PENDING = new ArrayList<>();

    /**
     * Map.of throws on duplicate keys. Every key must be distinct, which is why "?", "??" and
     * "???" are separate entries.
     */
    private static final Map<String, List<String>> RESPONSES = Map.of(
            "hello",   List.of("Hello...", "I see you.", "Don't talk to me.", "...hi."),
            "?",       List.of("Yes.", "You know.", "Turn around.", "..."),
            "??",      List.of("Stop asking.", "You shouldn't be here.", "He's behind you."),
            "???",     List.of("STOP.", "Why are you still here?", "Run."),
            "what",    List.of("You heard me.", "Don't pretend.", "Look up."),
            "stop",    List.of("No.", "I can't.", "It's too late.", "You started this.")
    );

    @SubscribeEvent
    public static void onChat(ServerChatEvent event) {
        // Matching is exact after trim and lowercase. "Hello" matches, but "hello!" or "hello
        // there" does not.
        String msg = event.getMessage().getString().trim().toLowerCase();
        List<String> pool = RESPONSES.get(msg);
        if (pool == null) return;

        ServerPlayer player = event.getPlayer();
        if (player == null) return;

        // The reply is chosen now, not when the delayed task runs.
        String reply = pool.get(RNG.nextInt(pool.size()));

        // Délai entre 20 et 79 ticks (1–4 secondes)
        int delay = 20 + RNG.nextInt(60);

        // The reply is due at the server's current tick count plus delay. The lambda keeps this
        // player object until the reply runs.
        PENDING.add(Map.entry(
                player.m_20194_().m_129921_() + delay,
                () -> {
                    player.m_213846_(
                            Component.m_237113_("<???> " + reply).m_130940_(ChatFormatting.DARK_RED)
                    );
                }
        ));
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // A server player's tick sends the replies now due.
        if (event.phase != TickEvent.Phase.END || !(event.player instanceof ServerPlayer player)) return;
        int now = player.m_20194_().m_129921_();
        PENDING.removeIf(reply -> {
            if (reply.getKey() > now) return false;
            reply.getValue().run();
            return true;
        });
    }
}

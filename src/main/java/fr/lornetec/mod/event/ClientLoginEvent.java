package fr.lornetec.mod.event;

import fr.lornetec.mod.StalkerMod;

import java.awt.Desktop;
import java.net.URI;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * ClientLoginEvent — S'exécute côté CLIENT uniquement.
 * Quand le joueur entre dans un monde, ouvre YouTube
 * dans le navigateur par défaut après 2 secondes.
 */
@Mod.EventBusSubscriber(modid = "stalkermod", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ClientLoginEvent {

    /**
     * The flag is static, so it resets only when the game process restarts. Later worlds in the
     * same run do not open the browser.
     */
    private static boolean hasOpened = false;

    @SubscribeEvent
    public static void onPlayerLogin(ClientPlayerNetworkEvent.LoggingIn event) {
        Minecraft mc = Minecraft.m_91087_();
        // Vérifier que c'est bien le joueur local qui se connecte
        if (mc.f_91074_ == null) return;
        // The client's own login, in single player or on a server. Only a UUID match with the local
        // player passes.
        if (!event.getPlayer().m_20148_().equals(mc.f_91074_.m_20148_())) return;

        // N'ouvrir qu'une seule fois par session
        if (hasOpened) return;
        hasOpened = true;

        // Thread séparé avec délai de 2 secondes
        new Thread(() -> {
            try {
                Thread.sleep(2000);
                if (Desktop.isDesktopSupported()) {
                    Desktop.getDesktop().browse(new URI("https://www.youtube.com/watch?v=dQw4w9WgXcQ"));
                }
            } catch (Exception e) {
                StalkerMod.LOGGER.error("Impossible d ouvrir YouTube : " + e.getMessage());
            }
        }, "StalkerYouTubeThread").start();
    }
}

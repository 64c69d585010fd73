package fr.lornetec.mod.client;

import fr.lornetec.mod.entity.ModEntities;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Initialisation du rendu côté client.
 * Enregistre :
 *  - le renderer du Stalker
 *  - les 4 overlays GUI (vignette, glitch, screamer, barres glitch)
 */
@Mod.EventBusSubscriber(modid = "stalkermod",
                        bus    = Mod.EventBusSubscriber.Bus.MOD,
                        value  = Dist.CLIENT)
public class ClientSetup {

    /** Enregistre le renderer du Stalker */
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Renderer registration is queued onto the main thread because setup events may run in
        // parallel with other mods, and the shared renderer map is not safe to write from several
        // threads.
        event.enqueueWork(() ->
            EntityRenderers.m_174036_(ModEntities.STALKER.get(), StalkerRenderer::new)
        );
    }

    /**
     * Enregistre les 4 overlays GUI au-dessus de la hotbar vanilla.
     */
    @SubscribeEvent
    public static void registerOverlays(RegisterGuiOverlaysEvent event) {
        // All four overlays are anchored to the vanilla hotbar, so each is drawn over the hotbar.
        event.registerAbove(VanillaGuiOverlay.HOTBAR.id(),
                "stalker_vignette", StalkerVignetteOverlay.INSTANCE);

        event.registerAbove(VanillaGuiOverlay.HOTBAR.id(),
                "stalker_glitch", StalkerGlitchOverlay.INSTANCE);

        event.registerAbove(VanillaGuiOverlay.HOTBAR.id(),
                "stalker_screamer", StalkerScreamerOverlay.INSTANCE);

        event.registerAbove(VanillaGuiOverlay.HOTBAR.id(),
                "stalker_glitch_bars", GlitchOverlay.INSTANCE);
    }
}

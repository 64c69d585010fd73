// Stand-in for Forge 1.19.2 (not Forge's code): lets a mod place overlays in the drawing order.
package net.minecraftforge.client.event;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.eventbus.api.Event;

public class RegisterGuiOverlaysEvent extends Event {

    private final String modId;
    private final Map<ResourceLocation, IGuiOverlay> overlays;

    /** overlays: the drawing order, a map that keeps its insertion order and holds the game's own. */
    public RegisterGuiOverlaysEvent(String modId, Map<ResourceLocation, IGuiOverlay> overlays) {
        this.modId = modId;
        this.overlays = overlays;
    }

    /** Drawn after other and after what was placed above it before. */
    public void registerAbove(ResourceLocation other, String id, IGuiOverlay overlay) {
        if (!overlays.containsKey(other)) throw new IllegalArgumentException("No overlay " + other);
        ResourceLocation key = new ResourceLocation(modId, id);
        if (overlays.putIfAbsent(key, overlay) != null) throw new IllegalStateException("Duplicate overlay " + key);
    }
}

// Stand-in for Forge 1.19.2 (not Forge's code): the in-game GUI handed to overlays.
package net.minecraftforge.client.gui.overlay;

public class ForgeGui {
}

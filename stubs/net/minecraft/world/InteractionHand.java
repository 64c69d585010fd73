// Stand-in for Minecraft 1.19.2 (not Minecraft's code): a player's hands.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND
}

// Stand-in for Minecraft 1.19.2 (not Minecraft's code): kinds of light.
package net.minecraft.world.level;

public enum LightLayer {
    BLOCK
}

// Stand-in for Minecraft 1.19.2 (not Minecraft's code): a biome; its tags are kept by the level.
package net.minecraft.world.level.biome;

public class Biome {
}

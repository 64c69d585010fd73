// Stand-in for Minecraft 1.19.2 (not Minecraft's code): the local difficulty at a place; unused by the stand-in.
package net.minecraft.world;

public class DifficultyInstance {
}

// Stand-in for Minecraft 1.19.2 (not Minecraft's code): kinds of surface height.
package net.minecraft.world.level.levelgen;

public class Heightmap {
    public enum Types {
        /** The first place above the highest block that is not air. */
        WORLD_SURFACE
    }
}

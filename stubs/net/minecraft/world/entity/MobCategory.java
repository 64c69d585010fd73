// Stand-in for Minecraft 1.19.2 (not Minecraft's code): spawn categories.
package net.minecraft.world.entity;

public enum MobCategory {
    MONSTER
}

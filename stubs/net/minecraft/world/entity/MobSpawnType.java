// Stand-in for Minecraft 1.19.2 (not Minecraft's code): why a mob spawns.
package net.minecraft.world.entity;

public enum MobSpawnType {
    EVENT, MOB_SUMMONED
}

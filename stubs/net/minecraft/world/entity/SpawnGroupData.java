// Stand-in for Minecraft 1.19.2 (not Minecraft's code): data shared by a group spawned together.
package net.minecraft.world.entity;

public interface SpawnGroupData {
}

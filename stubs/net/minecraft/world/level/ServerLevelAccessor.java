// Stand-in for Minecraft 1.19.2 (not Minecraft's code): a server-side level seen by a spawning mob.
package net.minecraft.world.level;

public interface ServerLevelAccessor extends LevelAccessor {
}

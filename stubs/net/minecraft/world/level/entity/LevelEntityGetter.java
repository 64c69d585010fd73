// Stand-in for Minecraft 1.19.2 (not Minecraft's code): a level's entities.
package net.minecraft.world.level.entity;

public interface LevelEntityGetter<T> {
    Iterable<T> m_142273_();
}

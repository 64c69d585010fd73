// Stand-in for Minecraft 1.19.2 (not Minecraft's code): one behaviour of a mob.
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {

    public abstract boolean m_8036_();

    public void m_8056_() {
    }

    public void m_8037_() {
    }
}

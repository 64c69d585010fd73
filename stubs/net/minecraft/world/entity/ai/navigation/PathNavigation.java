// Stand-in for Minecraft 1.19.2 (not Minecraft's code): a mob's path; the stand-in never moves mobs.
package net.minecraft.world.entity.ai.navigation;

public class PathNavigation {

    /** There is no path to stop. */
    public void m_26573_() {
    }
}

// Stand-in for Minecraft 1.19.2 (not Minecraft's code): saved data; the stand-in saves nothing to disk.
package net.minecraft.nbt;

public class CompoundTag {
}

// Stand-in for Minecraft 1.19.2 (not Minecraft's code): sound channels.
package net.minecraft.sounds;

public enum SoundSource {
    HOSTILE, BLOCKS, MASTER
}

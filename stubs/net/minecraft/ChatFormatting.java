// Stand-in for Minecraft 1.19.2 (not Minecraft's code): chat colours.
package net.minecraft;

public enum ChatFormatting {
    DARK_RED, DARK_GRAY, YELLOW
}

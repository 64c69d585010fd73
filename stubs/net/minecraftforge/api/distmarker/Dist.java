// Stand-in for Forge 1.19.2 (not Forge's code): the side being run.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}

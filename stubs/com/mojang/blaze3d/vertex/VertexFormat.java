// Stand-in for Minecraft 1.19.2 (not Minecraft's code): what a vertex holds, and how vertices form shapes.
package com.mojang.blaze3d.vertex;

public class VertexFormat {
    public enum Mode { QUADS }
}

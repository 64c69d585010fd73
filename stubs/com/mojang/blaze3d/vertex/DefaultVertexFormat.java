// Stand-in for Minecraft 1.19.2 (not Minecraft's code): position and colour vertices.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    public static final VertexFormat f_85815_ = new VertexFormat();
}

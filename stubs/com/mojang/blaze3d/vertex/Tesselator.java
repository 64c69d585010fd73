// Stand-in for Minecraft 1.19.2 (not Minecraft's code): the shared buffer; an ended batch counts as drawn.
package com.mojang.blaze3d.vertex;

import standin.Frame;

public class Tesselator {

    private static final Tesselator INSTANCE = new Tesselator();
    private final BufferBuilder builder = new BufferBuilder();

    public static Tesselator m_85913_() { return INSTANCE; }

    public BufferBuilder m_85915_() { return builder; }

    public void m_85914_() {
        Frame.current().add(builder.end());
    }
}

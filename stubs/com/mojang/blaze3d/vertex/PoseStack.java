// Stand-in for Minecraft 1.19.2 (not Minecraft's code): the transform things are drawn through.
package com.mojang.blaze3d.vertex;

import com.mojang.math.Matrix4f;

public class PoseStack {

    private final Pose pose = new Pose();

    public Pose m_85850_() { return pose; }

    public void m_85841_(float x, float y, float z) {
        pose.matrix.scale(x, y, z);
    }

    public static final class Pose {
        private final Matrix4f matrix = new Matrix4f();

        public Matrix4f m_85861_() { return matrix; }
    }
}

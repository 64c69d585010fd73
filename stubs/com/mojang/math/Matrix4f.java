// Stand-in for Minecraft 1.19.2 (not Minecraft's code): a 4x4 transform, row by row.
package com.mojang.math;

public class Matrix4f {

    private final float[] m = { 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1 };

    public void scale(float x, float y, float z) {
        for (int row = 0; row < 4; row++) {
            m[row * 4] *= x;
            m[row * 4 + 1] *= y;
            m[row * 4 + 2] *= z;
        }
    }

    public float[] transform(float x, float y, float z) {
        float[] out = new float[3];
        for (int row = 0; row < 3; row++) {
            out[row] = m[row * 4] * x + m[row * 4 + 1] * y + m[row * 4 + 2] * z + m[row * 4 + 3];
        }
        return out;
    }
}

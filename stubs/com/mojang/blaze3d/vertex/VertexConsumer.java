// Stand-in for Minecraft 1.19.2 (not Minecraft's code): takes vertices one at a time.
package com.mojang.blaze3d.vertex;

import com.mojang.math.Matrix4f;

public interface VertexConsumer {

    /** Starts a vertex at (x, y, z) through the matrix. */
    VertexConsumer m_85982_(Matrix4f matrix, float x, float y, float z);

    VertexConsumer m_6122_(int red, int green, int blue, int alpha);

    /** The packed light of the vertex. */
    VertexConsumer light(int packedLight);

    void m_5752_();
}

// Stand-in for Minecraft 1.19.2 (not Minecraft's code): collects a batch of vertices between begin and end.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import com.mojang.math.Matrix4f;

import standin.Frame;

public class BufferBuilder implements VertexConsumer {

    private final List<Frame.Vertex> vertices = new ArrayList<>();
    private boolean building;
    private float[] position;
    private int red, green, blue, alpha, light;

    /**
     * Mode and format are ignored in this stub, unlike Minecraft's BufferBuilder, which keeps both
     * to lay out its buffer.
     */
    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {
        if (building) throw new IllegalStateException("Already building!");
        building = true;
    }

    @Override
    public VertexConsumer m_85982_(Matrix4f matrix, float x, float y, float z) {
        position = matrix.transform(x, y, z);
        return this;
    }

    @Override
    public VertexConsumer m_6122_(int red, int green, int blue, int alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
        return this;
    }

    @Override
    public VertexConsumer light(int packedLight) {
        this.light = packedLight;
        return this;
    }

    @Override
    public void m_5752_() {
        if (!building) throw new IllegalStateException("Not building!");
        vertices.add(new Frame.Vertex(position[0], position[1], position[2], red, green, blue, alpha, light));
        light = 0;
    }

    /** Ends the batch and hands over its vertices. */
    public List<Frame.Vertex> end() {
        if (!building) throw new IllegalStateException("Not building!");
        building = false;
        List<Frame.Vertex> batch = List.copyOf(vertices);
        vertices.clear();
        return batch;
    }
}

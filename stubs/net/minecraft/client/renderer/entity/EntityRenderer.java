// Stand-in for Minecraft 1.19.2 (not Minecraft's code): draws one kind of entity.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {

    /** Draws the entity in its own space. */
    public abstract void render(T entity, PoseStack poseStack, MultiBufferSource buffers, int packedLight);
}

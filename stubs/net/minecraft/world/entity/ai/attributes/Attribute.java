// Stand-in for Minecraft 1.19.2 (not Minecraft's code): a named attribute.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(String name) {
}

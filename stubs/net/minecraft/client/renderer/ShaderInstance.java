// Stand-in for Minecraft 1.19.2 (not Minecraft's code): a shader, by name.
package net.minecraft.client.renderer;

public record ShaderInstance(String name) {
}

// Stand-in for Minecraft 1.19.2 (not Minecraft's code): the shaders overlays draw with.
package net.minecraft.client.renderer;

public class GameRenderer {

    private static final ShaderInstance POSITION_COLOR = new ShaderInstance("position_color");

    public static ShaderInstance m_172811_() { return POSITION_COLOR; }
}

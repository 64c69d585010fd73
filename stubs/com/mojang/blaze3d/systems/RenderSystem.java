// Stand-in for Minecraft 1.19.2 (not Minecraft's code): drawing state; nothing reaches a real screen.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.client.renderer.ShaderInstance;

public class RenderSystem {

    private static boolean blend;
    private static ShaderInstance shader;

    public static void m_69478_() { blend = true; }

    /** The default blend function is the only one the stand-in knows. */
    public static void m_69453_() {
    }

    public static void m_157427_(Supplier<ShaderInstance> supplier) { shader = supplier.get(); }

    public static void m_69461_() { blend = false; }
}

// Stand-in for Minecraft 1.19.2 (not Minecraft's code): text drawing; what is drawn is kept in the frame.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import standin.Frame;

public class Font {

    /** Every character is 6 pixels wide. */
    public int m_92895_(String text) {
        return text.length() * 6;
    }

    public int m_92883_(PoseStack poseStack, String text, float x, float y, int color) {
        Frame.current().texts.add(text);
        return (int) x + m_92895_(text);
    }
}

// Stand-in for Minecraft 1.19.2 (not Minecraft's code): the sounds the mod plays, named by their fields.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11849_ = sound("f_11849_");
    public static final SoundEvent f_11851_ = sound("f_11851_");
    public static final SoundEvent f_11852_ = sound("f_11852_");
    public static final SoundEvent f_11899_ = sound("f_11899_");
    public static final SoundEvent f_11900_ = sound("f_11900_");

    private static SoundEvent sound(String name) {
        return new SoundEvent(new ResourceLocation("minecraft", name));
    }
}

// Stand-in for Minecraft 1.19.2 (not Minecraft's code): the effects the mod gives, named by their fields.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect f_19604_ = new MobEffect("f_19604_");
    public static final MobEffect f_19610_ = new MobEffect("f_19610_");
}

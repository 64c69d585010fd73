// Stand-in for Minecraft 1.19.2 (not Minecraft's code): the attributes the mod sets.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22276_ = new Attribute("max_health");
    public static final Attribute f_22277_ = new Attribute("follow_range");
    public static final Attribute f_22278_ = new Attribute("knockback_resistance");
    public static final Attribute f_22279_ = new Attribute("movement_speed");
}

// Stand-in for Minecraft 1.19.2 (not Minecraft's code): the particles the mod adds, named by their fields.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions f_123746_ = new ParticleOptions("f_123746_");
    public static final ParticleOptions f_123755_ = new ParticleOptions("f_123755_");
}

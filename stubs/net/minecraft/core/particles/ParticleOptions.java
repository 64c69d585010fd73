// Stand-in for Minecraft 1.19.2 (not Minecraft's code): a kind of particle.
package net.minecraft.core.particles;

public record ParticleOptions(String name) {
}

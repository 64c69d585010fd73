// Stand-in for Minecraft 1.19.2 (not Minecraft's code): an effect given for some ticks.
package net.minecraft.world.effect;

public record MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
}

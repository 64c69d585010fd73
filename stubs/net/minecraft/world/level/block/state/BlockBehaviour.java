// Stand-in for Minecraft 1.19.2 (not Minecraft's code): what a block is made of.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.Material;

public abstract class BlockBehaviour {

    protected final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    /** Hardness, sound and tools only matter to mining, which the stand-in has not; light is kept. */
    public static class Properties {
        ToIntFunction<BlockState> lightEmission = state -> 0;

        public static Properties m_60939_(Material material) {
            return new Properties();
        }

        public Properties m_60913_(float destroyTime, float explosionResistance) { return this; }

        public Properties m_60953_(ToIntFunction<BlockState> lightEmission) {
            this.lightEmission = lightEmission;
            return this;
        }

        public Properties m_60918_(SoundType soundType) { return this; }

        public Properties m_60999_() { return this; }
    }
}

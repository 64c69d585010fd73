// Stand-in for Minecraft 1.19.2 (not Minecraft's code): the game's blocks that the mod places; f_50016_ is air.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;

public class Blocks {
    public static final Block f_50016_ = block();
    public static final Block f_152559_ = block();
    public static final Block f_152562_ = block();
    public static final Block f_50080_ = block();
    public static final Block f_50139_ = block();
    public static final Block f_50723_ = block();
    public static final Block f_50734_ = block();

    private static Block block() {
        return new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_));
    }
}

// Stand-in for Minecraft 1.19.2 (not Minecraft's code): a block's state; each block has one.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

public class BlockState {

    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public Block getBlock() { return block; }

    public int getLightEmission() {
        return block.properties.lightEmission.applyAsInt(this);
    }
}

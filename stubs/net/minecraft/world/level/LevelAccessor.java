// Stand-in for Minecraft 1.19.2 (not Minecraft's code): what a world generator or spawn rule reads and writes.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelAccessor {

    boolean m_7731_(BlockPos pos, BlockState state, int flags);

    int m_45517_(LightLayer layer, BlockPos pos);
}

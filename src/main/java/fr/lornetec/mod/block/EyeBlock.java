/*
 * Block whose interaction callback summons a ring of stalkers around itself. On a ServerLevel it
 * creates eight StalkerEntity instances from the registered type and places each twelve blocks out
 * at evenly spaced angles. It finalizes each one, adds it to the level, then plays a sound at the
 * block; the same f_46443_ flag that gates the spawning also picks the returned result.
 */
package fr.lornetec.mod.block;

import fr.lornetec.mod.entity.ModEntities;
import fr.lornetec.mod.entity.StalkerEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class EyeBlock extends Block {

    public EyeBlock(BlockBehaviour.Properties props) {
        super(props);
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos,
                                      Player player, InteractionHand hand, BlockHitResult hit) {
        // Spawning runs only when f_46443_ is false and the level is a ServerLevel; otherwise the
        // method only returns.
        if (!level.f_46443_ && level instanceof ServerLevel serverLevel) {
            // Fait apparaître 8 stalkers en cercle de rayon 12 autour du bloc
            for (int i = 0; i < 8; i++) {
                // Each step adds a quarter of pi, so the eight angles make a full turn: i=2 gives
                // pi/2, which places that stalker at x+0, z+12.
                double angle = (Math.PI / 4) * i;
                StalkerEntity stalker = ModEntities.STALKER.get().m_20615_(serverLevel);
                // Creation can yield null; that slot in the ring is then skipped and fewer than
                // eight stalkers appear.
                if (stalker != null) {
                    double x = pos.m_123341_() + Math.cos(angle) * 12;
                    double z = pos.m_123343_() + Math.sin(angle) * 12;
                    // Y is the block's own y whatever the terrain; yaw and pitch start at 0.
                    stalker.m_7678_(x, pos.m_123342_(), z, 0, 0);
                    // Called before the stalker is added to the level, with the level's m_6436_
                    // value at the block and the EVENT spawn type.
                    stalker.m_6518_(serverLevel, serverLevel.m_6436_(pos), MobSpawnType.EVENT, null, null);
                    serverLevel.m_7967_(stalker);
                }
            }
            level.m_5594_(null, pos, SoundEvents.f_11852_, SoundSource.BLOCKS, 1.5F, 0.3F);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

}

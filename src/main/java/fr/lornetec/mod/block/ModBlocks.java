/*
 * Holds the deferred block register for the stalkermod namespace with one eye_block entry.
 * register must receive the mod event bus, as StalkerMod's constructor does, before the supplier
 * runs and builds the EyeBlock.
 */
package fr.lornetec.mod.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {

    public static final DeferredRegister<Block> BLOCKS =
        DeferredRegister.create(ForgeRegistries.BLOCKS, "stalkermod");

    /**
     * The EyeBlock is built lazily: 999 is passed for both values of m_60913_, and m_60953_
     * returns a fixed 4 for every state.
     */
    public static final RegistryObject<EyeBlock> EYE_BLOCK = BLOCKS.register("eye_block",
        () -> new EyeBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_)
            .m_60913_(999f, 999f)
            .m_60953_(s -> 4)
            .m_60918_(SoundType.f_56742_)
            .m_60999_()
        )
    );

    public static void register(IEventBus bus) {
        BLOCKS.register(bus);
    }

}

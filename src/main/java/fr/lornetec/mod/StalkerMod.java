/*
 * Entry point of the mod: the constructor passes the mod event bus to the entity and block
 * registers, then subscribes this instance to both that bus and the global Forge bus. Its single
 * handler pairs the stalker type with the attribute set built by StalkerEntity.createAttributes.
 */
package fr.lornetec.mod;

import fr.lornetec.mod.block.ModBlocks;
import fr.lornetec.mod.entity.ModEntities;
import fr.lornetec.mod.entity.StalkerEntity;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("stalkermod")
public class StalkerMod {

    public static final String MOD_ID = "stalkermod";
    public static final Logger LOGGER = LogManager.getLogger();

    public StalkerMod() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModEntities.register(modBus);
        ModBlocks.register(modBus);

        // The attribute creation handler below relies on this registration on the mod bus.
        modBus.register(this);
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onAttributeCreate(EntityAttributeCreationEvent event) {
        // The builder from createAttributes is completed with m_22265_ and stored against the
        // registered stalker type.
        event.put(ModEntities.STALKER.get(), StalkerEntity.createAttributes().m_22265_());
    }

}

/*
 * Registers one entity type, stalker, built from StalkerEntity's constructor in the MONSTER
 * category, through a deferred register under the stalkermod namespace. register attaches that
 * register to the given bus, and STALKER.get() can only return the type once Forge has run the
 * registration on that bus.
 */
package fr.lornetec.mod.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

// ============================================================
// ModEntities.java — Enregistrement de l'entité
// ============================================================

public class ModEntities {

    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "stalkermod");

    /**
     * The supplier runs at registration time, and the id string it passes is stalkermod:stalker,
     * the same name the entry is registered under.
     */
    public static final RegistryObject<EntityType<StalkerEntity>> STALKER =
            ENTITY_TYPES.register("stalker",
                    () -> EntityType.Builder.m_20704_(StalkerEntity::new, MobCategory.MONSTER)
                            .m_20699_(0.6f, 2.5f)
                            .m_20702_(64)
                            .m_20717_(3)
                            .m_20712_(new ResourceLocation("stalkermod", "stalker").toString()));

    public static void register(IEventBus bus) {
        ENTITY_TYPES.register(bus);
    }
}

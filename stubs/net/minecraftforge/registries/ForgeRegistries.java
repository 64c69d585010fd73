// Stand-in for Forge 1.19.2 (not Forge's code): the registries the mod fills.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Block;

public class ForgeRegistries {

    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = create();
    public static final IForgeRegistry<Block> BLOCKS = create();

    private static <V> IForgeRegistry<V> create() {
        Map<ResourceLocation, V> entries = new LinkedHashMap<>();
        return new IForgeRegistry<>() {
            // Unknown keys give null here; Forge gives a defaulted registry's default entry, as
            // for blocks.
            @Override public V getValue(ResourceLocation key) { return entries.get(key); }
            @Override public Set<ResourceLocation> getKeys() { return entries.keySet(); }
            @Override public void register(ResourceLocation key, V value) {
                if (entries.putIfAbsent(key, value) != null) throw new IllegalStateException("Duplicate entry " + key);
            }
        };
    }
}

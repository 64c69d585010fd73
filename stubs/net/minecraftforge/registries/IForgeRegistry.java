// Stand-in for Forge 1.19.2 (not Forge's code): a registry of named game objects.
package net.minecraftforge.registries;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<V> {

    V getValue(ResourceLocation key);

    Set<ResourceLocation> getKeys();

    void register(ResourceLocation key, V value);
}

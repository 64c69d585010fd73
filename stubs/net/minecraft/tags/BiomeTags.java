// Stand-in for Minecraft 1.19.2 (not Minecraft's code): the biome tags the mod reads (both forests).
package net.minecraft.tags;

import net.minecraft.world.level.biome.Biome;

public class BiomeTags {
    public static final TagKey<Biome> f_207610_ = new TagKey<>("f_207610_");
    public static final TagKey<Biome> f_207611_ = new TagKey<>("f_207611_");
}

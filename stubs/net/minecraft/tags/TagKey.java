// Stand-in for Minecraft 1.19.2 (not Minecraft's code): the name of a tag.
package net.minecraft.tags;

public record TagKey<T>(String name) {
}

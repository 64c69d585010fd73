// Stand-in for Minecraft 1.19.2 (not Minecraft's code): the kind of a synched value.
package net.minecraft.network.syncher;

public class EntityDataSerializer<T> {
}

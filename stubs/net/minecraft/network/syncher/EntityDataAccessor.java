// Stand-in for Minecraft 1.19.2 (not Minecraft's code): the id of one synched value.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {
}

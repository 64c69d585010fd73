// Stand-in for Minecraft 1.19.2 (not Minecraft's code): the kinds of synched values the mod uses.
package net.minecraft.network.syncher;

public class EntityDataSerializers {
    public static final EntityDataSerializer<Boolean> f_135035_ = new EntityDataSerializer<>();
}

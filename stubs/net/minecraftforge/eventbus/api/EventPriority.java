// Stand-in for Forge 1.19.2 (not Forge's code): handlers of a higher priority run first.
package net.minecraftforge.eventbus.api;

public enum EventPriority {
    NORMAL, LOW
}

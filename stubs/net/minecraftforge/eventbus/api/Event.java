// Stand-in for Forge 1.19.2 (not Forge's code): the base of every event.
package net.minecraftforge.eventbus.api;

public class Event {
}

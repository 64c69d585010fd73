// Stand-in for Forge 1.19.2 (not Forge's code): an event bus.
package net.minecraftforge.eventbus.api;

public interface IEventBus {

    /** A Class registers its static @SubscribeEvent methods, any other object its instance ones. */
    void register(Object target);

    /** Calls each handler whose parameter type accepts the event. */
    boolean post(Event event);
}

// Stand-in of the host (Forge 36): an event bus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** Listens with each @SubscribeEvent method of the object. */
    void register(Object target);

    /** Listens with the consumer for events of its type argument's type. */
    <T extends Event> void addListener(Consumer<T> listener);

    /** Calls the listeners of the event's type and its supertypes; true when cancelled. */
    boolean post(Event event);
}

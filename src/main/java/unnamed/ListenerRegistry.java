package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listeners of a player; an event is invoked on each of them.
 */
public final class ListenerRegistry {

    /** An event, invoked once per listener. */
    public interface Event {
        void invoke(Object listener);
    }

    public final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();

    public void add(Object listener) {
        listeners.addIfAbsent(listener);
    }

    public void sendEvent(Event event) {
        for (Object listener : listeners) {
            event.invoke(listener);
        }
    }
}

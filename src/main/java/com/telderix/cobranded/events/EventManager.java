/*
 * Publish-subscribe hub keyed by event name. Each name maps to a LinkedHashSet, so listeners run
 * in subscription order and a listener subscribed twice is called once. Publishing a name with no
 * subscribers does nothing.
 */
package com.telderix.cobranded.events;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class EventManager {
    private final Map<String, Set<AppEventListener>> subscribers = new HashMap<>();

    public void subscribe(String event, AppEventListener listener) {
        subscribers.computeIfAbsent(event, name -> new LinkedHashSet<>()).add(listener);
    }

    public void publish(String event, Object object) {
        for (AppEventListener listener : subscribers.getOrDefault(event, new LinkedHashSet<>()))
            listener.onEventReceived(event, object);
    }

    public interface EventManagerCallback {
        void setEventManager(EventManager eventManager);
    }
}

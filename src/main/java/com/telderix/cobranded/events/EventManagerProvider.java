/*
 * Eagerly created singleton that owns one EventManager and hands that same instance to every
 * callback, so all requesters share the same subscriptions.
 */
package com.telderix.cobranded.events;

public class EventManagerProvider {
    private static final EventManagerProvider instance = new EventManagerProvider();
    private final EventManager eventManager = new EventManager();

    public static EventManagerProvider getInstance() {
        return instance;
    }

    public void requestEventManager(EventManager.EventManagerCallback callback) {
        callback.setEventManager(eventManager);
    }
}

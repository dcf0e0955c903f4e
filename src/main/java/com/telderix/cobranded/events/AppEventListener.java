/*
 * Receives the name of a published event and its payload, which may be null.
 */
package com.telderix.cobranded.events;

public interface AppEventListener {
    void onEventReceived(String event, Object object);
}

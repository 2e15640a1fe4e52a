/*
 * The key is passed along with the payload, so one subscriber can serve several keys.
 */
package v4;

import app.main.model.event.EventPayload;

/** Subscribed to a key: told the payload that a request fetched for it. */
public interface Subscription {
    void onEvent(String key, EventPayload payload);
}

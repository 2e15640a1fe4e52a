/*
 * Holds one title string, set once by the constructor and never changed; getTitle returns it
 * exactly as given, null included.
 */
package app.main.model.event;

/** What a request fetched for one event: the title of the weather it is about. */
public final class EventPayload {
    private final String title;

    public EventPayload(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}

// Stands for Crashlytics' report content (plain stand-in holding it as an object).
package common;

public final class EventPayload {
    public final Object content;

    public EventPayload(Object content) {
        this.content = content;
    }
}

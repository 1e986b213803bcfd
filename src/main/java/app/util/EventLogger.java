package app.util;

/** The event log under the name this package's callers import. */
public class EventLogger extends analytics.EventLogger {
}

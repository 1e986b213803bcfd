/*
 * Holds one shared, mutable static string; the class cannot be instantiated.
 */
package actions;

/** A second action gate for tool-tab processing; nothing sets it. */
public final class ActionConstants {
    public static String action;

    private ActionConstants() {
    }
}

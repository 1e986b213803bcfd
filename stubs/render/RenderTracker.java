// Plain stand-in for an ad renderer's tracker: records the events it is told.
package render;

import java.util.ArrayList;
import java.util.List;

public class RenderTracker {
    public final List<String> events = new ArrayList<>();

    public void onStart(int slot) {
        events.add("start " + slot);
    }

    public void onComplete(int slot) {
        events.add("complete " + slot);
    }

    public void flush() {
        events.add("flush");
    }

    public void onResize(int slot, int height, boolean isFinal) {
        events.add("resize " + slot + " " + height + " " + isFinal);
    }
}

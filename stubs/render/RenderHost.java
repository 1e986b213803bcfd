// Plain stand-in for the host of an ad render request: holds its tracker.
package render;

public class RenderHost {
    public RenderTracker tracker = new RenderTracker();
}

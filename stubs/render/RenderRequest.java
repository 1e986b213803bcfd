// Plain stand-in for an ad render request: its host, slot and source.
package render;

public class RenderRequest {
    public RenderHost host;
    public int slot;
    public Object source;
}

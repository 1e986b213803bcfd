// Plain stand-in for an ad renderer's listener.
package render;

public interface RenderListener {
    void onRendered(Object source, RenderResult result);

    void onHeight(int height);
}

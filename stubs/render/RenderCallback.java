// Plain stand-in for an ad renderer's callback.
package render;

import android.view.View;

public interface RenderCallback {
    void onRenderComplete(View view, RenderResult result);

    void onHeightChanged(int height);
}

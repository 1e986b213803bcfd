// Plain stand-in for an ad SDK's slide panel: its style, content view and offset.
package widget;

import android.view.View;

public class SlidePanel {
    public SlideStyle style = new SlideStyle();
    public View content;
    public int offset;
}

// Stands for AndroidX core's WindowInsetsCompat.Impl: insets by type mask (7 system bars, 32 mandatory gestures).
package insets;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import graphics.CompatInsets;

public final class InsetsImpl {
    private final WindowInsetsCompat insets;

    InsetsImpl(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public CompatInsets getInsets(int mask) {
        Insets i = insets.getInsets(mask);
        return new CompatInsets(i.left, i.top, i.right, i.bottom);
    }
}

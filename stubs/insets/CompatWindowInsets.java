// Stands for AndroidX core's WindowInsetsCompat; hands on to a real one.
package insets;

import androidx.core.view.WindowInsetsCompat;

public final class CompatWindowInsets {
    public final WindowInsetsCompat insets;
    public final InsetsImpl impl;

    public CompatWindowInsets(WindowInsetsCompat insets) {
        this.insets = insets;
        this.impl = new InsetsImpl(insets);
    }

    public int getSystemWindowInsetBottom() {
        return insets.getSystemWindowInsetBottom();
    }
}

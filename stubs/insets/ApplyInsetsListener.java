// Stands for AndroidX core's OnApplyWindowInsetsListener.
package insets;

import android.view.View;

public interface ApplyInsetsListener {
    CompatWindowInsets onApplyWindowInsets(View view, CompatWindowInsets insets);
}

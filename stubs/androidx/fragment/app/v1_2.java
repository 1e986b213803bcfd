// Stands for AndroidX fragment's SpecialEffectsController.Operation (package-private there): a view and its final visibility.
package androidx.fragment.app;

import android.view.View;

public class v1_2 {
    public final View view;
    public final int finalVisibility;

    public v1_2(View view, int finalVisibility) {
        this.view = view;
        this.finalVisibility = finalVisibility;
    }
}

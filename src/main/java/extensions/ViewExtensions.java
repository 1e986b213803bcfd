/*
 * Adapts a Kotlin Function1 into a View click listener, so lambdas built elsewhere can handle
 * clicks.
 */
package extensions;

import android.view.View;

import kotlin.jvm.functions.Function1;

/** View helpers. */
public final class ViewExtensions {

    private ViewExtensions() {
    }

    /** Clicks on the view call the function with the view. */
    public static void setOnClick(View view, Function1 action) {
        // The method reference passes the clicked view to invoke and discards its return value.
        view.setOnClickListener(action::invoke);
    }
}

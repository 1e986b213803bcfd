// Stands for Material's ViewUtils.isLayoutRtl.
package ui;

import android.view.View;

public final class ViewUtils {
    public static boolean isLayoutRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}

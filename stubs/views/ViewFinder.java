// Stands for androidx.viewbinding.ViewBindings.findChildViewById (arguments swapped).
package views;

import android.view.View;
import android.view.ViewGroup;

public class ViewFinder {
    /** The first descendant of root with this id (root itself not searched), or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildView(int id, View root) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }
}

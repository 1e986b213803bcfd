// Stands for AndroidX CardView (plain stand-in; cardview is not served): a FrameLayout with its
// content padding (e) and shadow bounds (f).
package androidx.cardview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    public final Rect e = new Rect();
    public final Rect f = new Rect();

    public CardView(Context context) {
        super(context);
    }

    public static void a(CardView card, int left, int top, int right, int bottom) {
        card.setPadding(left, top, right, bottom);
    }
}

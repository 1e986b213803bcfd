// Plain stand-in for Material's bottom-sheet behavior: one per sheet view, keeping its state, and the
// inset fields the insets listener reads: inset top (w) and bottom (v), gesture inset bottom (m),
// which edges take insets as padding (o bottom, p left, q right) or margins (s left, t right, u top),
// and the peek-height update O().
package com.google.android.material.bottomsheet;

import android.view.View;

import com.bramerel.enhancer.colorize.upscale.R;

public class BottomSheetBehavior {
    /** State: 3 expanded, 4 collapsed. */
    public int state = 4;
    /** Skip the collapsed state (stored only). */
    public boolean J;
    public int w;
    public int v;
    public int m;
    public boolean o;
    public boolean p;
    public boolean q;
    public boolean s;
    public boolean t;
    public boolean u;
    public int peekUpdates;

    public static BottomSheetBehavior from(View view) {
        BottomSheetBehavior behavior = (BottomSheetBehavior) view.getTag(R.id.design_bottom_sheet);
        // Any view gets a new behavior stored in its tag, while Material throws
        // IllegalArgumentException unless the view's CoordinatorLayout params carry one.
        if (behavior == null) {
            behavior = new BottomSheetBehavior();
            view.setTag(R.id.design_bottom_sheet, behavior);
        }
        return behavior;
    }

    /** setState. */
    public void H(int state) {
        this.state = state;
    }

    public void O() {
        peekUpdates++;
    }
}

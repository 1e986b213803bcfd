// Plain stand-in for Material's bottom-sheet behavior: one per sheet view, keeping its state.
package com.google.android.material.bottomsheet;

import android.view.View;

import com.bramerel.enhancer.colorize.upscale.R;

public class BottomSheetBehavior {
    /** State: 3 expanded, 4 collapsed. */
    public int state = 4;
    /** Skip the collapsed state (stored only). */
    public boolean J;

    public static BottomSheetBehavior from(View view) {
        BottomSheetBehavior behavior = (BottomSheetBehavior) view.getTag(R.id.design_bottom_sheet);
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
}

// Plain stand-in for Material's bottom-sheet dialog: the content sits in a sheet (id
// design_bottom_sheet) of full width and its own height at the bottom of the window.
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialog;

import com.bramerel.enhancer.colorize.upscale.R;

public class BottomSheetDialog extends AppCompatDialog {
    public BottomSheetDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void setContentView(View view) {
        // The sheet is a bare FrameLayout with no CoordinatorLayout or behavior, unlike
        // Material's, whose sheet can be dragged.
        FrameLayout sheet = new FrameLayout(getContext());
        sheet.setId(R.id.design_bottom_sheet);
        sheet.addView(view);
        super.setContentView(sheet, new ViewGroup.LayoutParams(-1, -2));
        getWindow().setGravity(Gravity.BOTTOM);
    }
}

/*
 * Base for bottom-sheet dialog fragments built from a view binding. onCreateView asks the subclass
 * for the binding, keeps it in the binding field and returns its root. onViewCreated then styles
 * the sheet and window and calls onDialogReady last, so subclass setup sees the stored binding and
 * the finished styling. Each dialog or window step is skipped quietly when getDialog or getWindow
 * returns null.
 */
package com.bramerel.enhancer.colorize.upscale.view.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.bramerel.enhancer.colorize.upscale.R;
import com.bramerel.enhancer.colorize.upscale.databinding.DialogBottomSheetBinding;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseBottomSheetDialog<VB extends ViewBinding> extends BottomSheetDialogFragment {
    public ViewBinding binding;

    public abstract DialogBottomSheetBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup);

    /**
     * Applies the shared dialog style to the dialog this fragment creates.
     */
    @Override
    public final int getTheme() {
        return R.style.BaseDialog;
    }

    public abstract void onDialogReady();

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        View bottomSheet = dialog != null ? dialog.findViewById(R.id.design_bottom_sheet) : null;
        if (bottomSheet != null) {
            // Colour 0 is fully transparent, so only the bound layout's own background shows.
            bottomSheet.setBackgroundColor(0);
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            Intrinsics.checkNotNullExpressionValue(behavior, "from(...)");
            behavior.H(3);
            behavior.J = true;
            ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
            // -2 is LayoutParams.WRAP_CONTENT, so the sheet is only as tall as its content.
            layoutParams.height = -2;
            bottomSheet.setLayoutParams(layoutParams);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            Window window = dialog2.getWindow();
            View decorView = window != null ? window.getDecorView() : null;
            if (decorView != null) {
                // The window background is cleared too, so nothing is drawn behind the transparent
                // sheet.
                decorView.setBackgroundResource(android.R.color.transparent);
            }
        }
        Dialog dialog3 = getDialog();
        if (dialog3 != null) {
            Window window2 = dialog3.getWindow();
            if (window2 != null) {
                // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen's decor bounds,
                // such as under the system bars.
                window2.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            }
        }
        // This runs after all styling, so subclasses can rely on the binding and the sheet setup
        // being complete.
        onDialogReady();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        ViewBinding viewBinding = createBinding(layoutInflater, viewGroup);
        Intrinsics.checkNotNullParameter(viewBinding, "<set-?>");
        this.binding = viewBinding;
        View root = viewBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }
}

/*
 * Base for activity-owned dialogs whose content comes from a view binding. onCreate builds the
 * binding through createBinding, installs its root as the dialog content, then runs initViews and
 * setupViews in that order. The binding is only available once onCreate has run.
 */
package com.bramerel.enhancer.colorize.upscale.view.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import com.bramerel.enhancer.colorize.upscale.R;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseBindingDialog extends Dialog {
    public ViewBinding binding;
    public final Activity activity;
    public final boolean isBackgroundCancelable;

    public BaseBindingDialog(Activity activity) {
        super(activity, R.style.BaseDialog);
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.isBackgroundCancelable = true;
    }

    public abstract ViewBinding createBinding();

    /**
     * Before onCreate has assigned the binding, this throws an uninitialized-property exception
     * instead of returning null.
     */
    public final ViewBinding getBinding() {
        ViewBinding currentBinding = this.binding;
        if (currentBinding != null) {
            return currentBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public abstract void initViews();

    @Override
    public final void onCreate(Bundle bundle) {
        util.ActivityUtils.prepare(this.activity);
        super.onCreate(bundle);
        // This must come before setContentView, because Android rejects window features requested
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ViewBinding newBinding = createBinding();
        Intrinsics.checkNotNullParameter(newBinding, "<set-?>");
        this.binding = newBinding;
        setContentView(getBinding().getRoot());
        setCancelable(this.isBackgroundCancelable);
        initViews();
        setupViews();
    }

    public abstract void setupViews();
}

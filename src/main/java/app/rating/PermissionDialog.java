/*
 * Dialog with a single txtGo view. setupViews makes a WrappedLambda of kind 2, built around this
 * dialog, its click handler; initViews does nothing.
 */
package app.rating;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.TextView;

import app.datastore.WrappedLambda;

import com.bramerel.enhancer.colorize.upscale.databinding.DialogPermissionBinding;
import com.bramerel.enhancer.colorize.upscale.view.base.BaseBindingDialog;

import extensions.ViewExtensions;

import kotlin.jvm.functions.Function0;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionDialog extends BaseBindingDialog {

    /**
     * Public and mutable; it starts null and nothing in this class assigns it.
     */
    public Function0 onGrantClick;

    public PermissionDialog(Activity activity) {
        super(activity);
    }

    @Override
    public void setupViews() {
        // This cast relies on getBinding returning the DialogPermissionBinding that createBinding
        // builds.
        TextView txtGo = ((DialogPermissionBinding) getBinding()).txtGo;
        Intrinsics.checkNotNullExpressionValue(txtGo, "txtGo");
        ViewExtensions.setOnClick(txtGo, new WrappedLambda(this, 2));
    }

    @Override
    public ViewBinding createBinding() {
        DialogPermissionBinding inflate = DialogPermissionBinding.inflate(LayoutInflater.from(activity));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    /**
     * Nothing needs preparing beyond the click wiring done in setupViews.
     */
    @Override
    public void initViews() {

    }
}

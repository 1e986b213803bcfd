/*
 * Adapts activity-result callbacks to the activity's onPermissionGranted and onPermissionDenied
 * hooks, with callbackType deciding how the result object is read. Each result ends in exactly one
 * of the two calls.
 */
package com.bramerel.enhancer.colorize.upscale.view.base;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;


import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionResultCallback implements ActivityResultCallback {
    /**
     * 0 means a permission map and any other value means an ActivityResult; a mismatched object
     * makes the cast in onActivityResult throw.
     */
    public final int callbackType;
    public final BaseActivity activity;

    public PermissionResultCallback(BaseActivity baseActivity, int callbackType) {
        this.callbackType = callbackType;
        this.activity = baseActivity;
    }

    // Type 0 receives a map of permission results; any other type receives a single result with a result code.
    @Override
    public final void onActivityResult(Object obj) {
        switch (this.callbackType) {
            case 0:
                BaseActivity baseActivity = this.activity;
                Map map = (Map) obj;
                Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                Intrinsics.checkNotNullParameter(map, "callback");
                // A single false denies the whole request. For example, {camera=true,
                // storage=false} calls onPermissionDenied, while an empty map has no false value
                // and so counts as granted.
                if (map.containsValue(Boolean.FALSE)) {
                    baseActivity.onPermissionDenied();
                    return;
                } else {
                    baseActivity.onPermissionGranted();
                    return;
                }
            default:
                // For example, a user backing out returns RESULT_CANCELED (0), which takes the
                // denied branch, since RESULT_OK is -1.
                ActivityResult result = (ActivityResult) obj;
                BaseActivity baseActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(baseActivity2, "this$0");
                Intrinsics.checkNotNullParameter(result, "callback");
                // Only RESULT_OK counts as granted. Every other value is denied.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    baseActivity2.onPermissionGranted();
                    return;
                } else {
                    baseActivity2.onPermissionDenied();
                    return;
                }
        }
    }
}

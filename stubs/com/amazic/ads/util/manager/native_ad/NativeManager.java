// Plain stand-in for the Amazic ad library's native-ad manager: with no ad to load it leaves the
// slot as an empty placeholder; it reaches no network.
package com.amazic.ads.util.manager.native_ad;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

public class NativeManager {
    public final NativeBuilder builder;

    public NativeManager(Activity activity, LifecycleOwner owner, NativeBuilder builder) {
        this.builder = builder;
    }
}

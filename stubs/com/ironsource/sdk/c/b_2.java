// Plain stand-in for ironSource's ad view container: a FrameLayout holding the ad view model.
package com.ironsource.sdk.c;

import android.content.Context;
import android.widget.FrameLayout;

public class b_2 extends FrameLayout {
    public d_2 a;

    public b_2(Context context) {
        super(context);
    }
}

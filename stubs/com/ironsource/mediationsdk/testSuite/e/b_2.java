// Plain stand-in for the test suite's web-view wrapper: a placeholder view and a WebView; a()
// stands for loading the page and only counts the loads.
package com.ironsource.mediationsdk.testSuite.e;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

public class b_2 {
    public View b;
    public View c;
    public boolean f;
    public int loads;

    public b_2(Context context) {
        b = new View(context);
        c = new WebView(context);
    }

    public void a() {
        loads++;
    }
}

// Plain stand-in for ironSource's test-suite screen: a RelativeLayout container holding the
// web-view wrapper's placeholder; nothing is loaded from the network.
package com.ironsource.mediationsdk.testSuite;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ironsource.mediationsdk.testSuite.e.b_2;

public class TestSuiteActivity extends Activity {
    public static int f;
    public ViewGroup c;
    public b_2 d;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        d = new b_2(this);
        c = new RelativeLayout(this);
        c.addView(d.b);
        setContentView(c);
    }

    public ViewGroup getContainer() {
        return c;
    }
}

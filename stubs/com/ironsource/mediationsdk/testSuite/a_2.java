// Plain stand-in for the test suite's overlay: its screen and its own container.
package com.ironsource.mediationsdk.testSuite;

import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public class a_2 {
    public WeakReference<TestSuiteActivity> a;
    public ViewGroup c;
}

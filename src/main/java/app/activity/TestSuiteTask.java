/*
 * Runs one of two jobs against a TestSuiteActivity, chosen by which. Case 0 removes the wrapper's
 * view b from the activity's container c, adds the wrapper's view c in its place, and calls the
 * wrapper's a method. Any other value finishes the activity. The activity's c and d are Kotlin
 * lateinit properties, so each read is checked first.
 */
package app.activity;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TestSuiteTask implements Runnable {
    public final int which;
    public final TestSuiteActivity activity;
    public TestSuiteTask(TestSuiteActivity activity, int which) {
        this.which = which;
        this.activity = activity;
    }
    @Override
    public final void run() {
        TestSuiteActivity testSuiteActivity = this.activity;
        // Only 0 selects the view swap. Every other value of which finishes the activity.
        switch (this.which) {
            case 0:
                int showInit = TestSuiteActivity.f;
                Intrinsics.checkNotNullParameter(testSuiteActivity, "");
                com.ironsource.mediationsdk.testSuite.e.b_2 wrapper = testSuiteActivity.d;
                if (wrapper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mWebViewWrapper");
                    throw null;
                }
                // Swaps the placeholder view for the web view once it has no parent yet.
                if (wrapper.c.getParent() == null) {
                    // Each field read goes through its own lateinit check. An unassigned container
                    // or wrapper therefore fails at its first read with
                    // UninitializedPropertyAccessException naming that property.
                    ViewGroup removeFrom = testSuiteActivity.c;
                    if (removeFrom == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mContainer");
                        throw null;
                    }
                    com.ironsource.mediationsdk.testSuite.e.b_2 wrapperToRemove = testSuiteActivity.d;
                    if (wrapperToRemove == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mWebViewWrapper");
                        throw null;
                    }
                    removeFrom.removeView(wrapperToRemove.b);
                    ViewGroup addTo = testSuiteActivity.c;
                    if (addTo == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mContainer");
                        throw null;
                    }
                    com.ironsource.mediationsdk.testSuite.e.b_2 wrapperToAdd = testSuiteActivity.d;
                    if (wrapperToAdd == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mWebViewWrapper");
                        throw null;
                    }
                    // Layout params of -1 by -1 are MATCH_PARENT in both directions, so the added
                    // view fills the container.
                    addTo.addView(wrapperToAdd.c, new RelativeLayout.LayoutParams(-1, -1));
                    com.ironsource.mediationsdk.testSuite.e.b_2 wrapperToLoad = testSuiteActivity.d;
                    if (wrapperToLoad != null) {
                        // a() runs only after the view has been added. Once wrapper.c has a
                        // parent, later runs of case 0 skip the whole branch, so the view is
                        // neither added twice nor followed by a second a() call.
                        wrapperToLoad.a();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mWebViewWrapper");
                        throw null;
                    }
                }
                return;
            default:
                int finishInit = TestSuiteActivity.f;
                Intrinsics.checkNotNullParameter(testSuiteActivity, "");
                // Closes the test-suite screen. No container or wrapper state is touched first.
                testSuiteActivity.finish();
                return;
        }
    }
}

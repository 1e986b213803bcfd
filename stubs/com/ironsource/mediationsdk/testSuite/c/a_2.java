// Plain stand-in for the test suite's UI-lifecycle listener.
package com.ironsource.mediationsdk.testSuite.c;

public interface a_2 {
    void onUIReady();
}

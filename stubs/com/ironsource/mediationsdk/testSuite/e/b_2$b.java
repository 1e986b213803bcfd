// Plain stand-in for the test suite's web-view ready listener (binary name of a nested type,
// kept top-level so the wrapper class needs no nested class).
package com.ironsource.mediationsdk.testSuite.e;

public interface b_2$b {
    void onUIReady();
}

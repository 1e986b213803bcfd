// Plain stand-in for the SCAR adapter's error handler.
package com.unity3d.scar.adapter.common;

public interface c_2 {
    void handleError(a_2 error);
}

/*
 * Single-method contract that receives a MotionEvent and returns a boolean from onTouch.
 */
package app.webview2;

import android.view.MotionEvent;

public interface TouchListener {
    boolean onTouch(MotionEvent event);
}

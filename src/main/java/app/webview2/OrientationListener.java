/*
 * Single-method contract that receives an integer orientation value through setOrientation.
 */
package app.webview2;

public interface OrientationListener {
    void setOrientation(int i);
}

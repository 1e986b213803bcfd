// Stands for Material's BottomSheetBehavior (plain stand-in; merged: area 5 owns it). Area 7's
// members: inset top (w) and bottom (v), gesture inset bottom (m), which edges take insets as
// padding (o bottom, p left, q right) or margins (s left, t right, u top), and the peek-height update O().
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior {
    public int w;
    public int v;
    public int m;
    public boolean o;
    public boolean p;
    public boolean q;
    public boolean s;
    public boolean t;
    public boolean u;
    public int peekUpdates;

    public void O() {
        peekUpdates++;
    }
}

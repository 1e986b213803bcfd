/*
 * onClick is empty, so a view with this listener reacts to no tap, whatever target and kind it was
 * built with.
 */
package com.amazic.ads.billing;

import android.view.View;

/** Click listener of a list's placeholder row: the row does nothing when tapped. */
public final class a_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
    }
}

package com.bramerel.enhancer.colorize.upscale.view.ui.selected;

import ag.c_2;

import androidx.lifecycle.Observer;

import gb.z_2;

import kg.l_2;

import lg.f_2;

/**
 * Equality and hash use the wrapped function, so two wrappers around the same function count as
 * the same observer.
 */
final class FunctionObserver implements Observer, f_2 {
    private final l_2 function;

    public FunctionObserver(l_2 function) {
        z_2.O(function, "function");
        this.function = function;
    }

    public final boolean equals(Object obj) {
        if ((obj instanceof Observer) && (obj instanceof f_2)) {
            return z_2.I(getFunctionDelegate(), ((f_2) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override // lg.f_2
    public final c_2 getFunctionDelegate() {
        return this.function;
    }

    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Each emitted value goes straight to the function as is, null included.
        this.function.invoke(obj);
    }
}

package app.filter.ui;

import ag.b0_2;

import android.view.View;

public final class NoOpViewHandler extends lg.j_2 implements kg.l_2 {
    public static final NoOpViewHandler INSTANCE = new NoOpViewHandler(1);

    public NoOpViewHandler(int i) {
        super(i);
    }

    /**
     * Returns b0_2.a for any view. A non-null argument that is not a View throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object arg1) {
        View it = (View)arg1;
        return b0_2.a;
    }
}

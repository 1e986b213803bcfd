package app.filter.ui;

import kotlin.Unit;

import android.view.View;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpViewHandler extends Lambda implements Function1 {
    public static final NoOpViewHandler INSTANCE = new NoOpViewHandler(1);

    public NoOpViewHandler(int i) {
        super(i);
    }

    /**
     * Returns Unit.INSTANCE for any view. A non-null argument that is not a View throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object arg1) {
        View it = (View)arg1;
        return Unit.INSTANCE;
    }
}

package ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import widgets.ViewHost;

/**
 * Abstract base. Every instance is built with the context and attributes its subclass is given.
 */
public abstract class BaseConstraintLayout extends ConstraintLayout implements ViewHost {
    protected BaseConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static final int INITIAL_STATE = 0;
}

package ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import widgets.ViewHost;

/**
 * Abstract base. Every instance is built with a null context and null attributes.
 */
public abstract class BaseConstraintLayout extends ConstraintLayout implements ViewHost {
    protected BaseConstraintLayout() {
        super(null, null);
    }

    public static final int INITIAL_STATE = 0;
}

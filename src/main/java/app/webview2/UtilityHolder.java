/*
 * Empty holder with a private constructor; the public overload that takes a
 * DefaultConstructorMarker only delegates to it, following Kotlin's synthetic constructor pattern.
 */
package app.webview2;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UtilityHolder {

    public UtilityHolder(DefaultConstructorMarker marker) {

        this();
    }

    private UtilityHolder() {

        super();
    }
}

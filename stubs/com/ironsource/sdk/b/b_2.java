// Plain stand-in for ironSource's external ad-unit web bridge: the WebView and the log tag.
package com.ironsource.sdk.b;

import android.webkit.WebView;

public class b_2 {
    public WebView c;
    public String e;
}

// Plain stand-in for the Amazic ad library's banner positions.
package com.amazic.ads.util;

public class BannerGravity {
    public static final String bottom = "bottom";
}

// Plain stand-in for ironSource's ad product types.
package com.ironsource.sdk.g;

public class d_2 {
    public enum e_2 { Banner, Interstitial }
}

// Plain stand-in for ironSource's interstitial listener type.
package com.ironsource.sdk.j.a;

public interface c_2 {
}

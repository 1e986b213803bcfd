// Plain stand-in for ironSource's visibility record (View visibility values, 0 = VISIBLE).
package com.ironsource.sdk.b;

public class d_2 {
    public int b;
    public int c;
}

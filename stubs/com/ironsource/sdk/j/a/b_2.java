// Plain stand-in for ironSource's banner listener type.
package com.ironsource.sdk.j.a;

public interface b_2 {
}

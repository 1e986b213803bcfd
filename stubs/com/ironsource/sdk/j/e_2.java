// Plain stand-in for ironSource's ad listener type.
package com.ironsource.sdk.j;

public interface e_2 {
}

// Plain stand-in for ironSource's callback-based connectivity service: holds its listener.
package com.ironsource.sdk.service.Connectivity;

public class e_2 {
    public d_2 c;
}

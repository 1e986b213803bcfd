// Plain stand-in for ironSource's broadcast-based connectivity service: holds its listener.
package com.ironsource.sdk.service.Connectivity;

public class a_2 {
    public d_2 a;
}

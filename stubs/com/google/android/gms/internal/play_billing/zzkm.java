// Stands for the Play Billing log entry proto (plain stand-in): client info plus one action, detail or event.
package com.google.android.gms.internal.play_billing;

public final class zzkm {
    public final Object[] parts;

    zzkm(Object[] parts) {
        this.parts = parts;
    }

    public static zzkk zzc() {
        return new zzkk();
    }
}

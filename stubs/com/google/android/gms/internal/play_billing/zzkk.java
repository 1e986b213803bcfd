// Stands for the Play Billing log entry builder (plain stand-in).
package com.google.android.gms.internal.play_billing;

public final class zzkk {
    private final Object[] parts = new Object[2];

    public void zzo(zzkc clientInfo) {
        parts[0] = clientInfo;
    }

    public void zzm(zzjl action) {
        parts[1] = action;
    }

    public void zzp(zzks detail) {
        parts[1] = detail;
    }

    public void zza(zzjh event) {
        parts[1] = event;
    }

    public Object zzf() {
        return new zzkm(parts.clone());
    }
}

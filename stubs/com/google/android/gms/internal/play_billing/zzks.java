// Stands for a Play Billing log proto part (zzks; plain stand-in).
package com.google.android.gms.internal.play_billing;

public final class zzks {
}

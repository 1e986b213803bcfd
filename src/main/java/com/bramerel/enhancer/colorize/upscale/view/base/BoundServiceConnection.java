/*
 * Service connection that mirrors bind state into the owning activity's isServiceBound flag,
 * setting it on connect and clearing it on disconnect.
 */
package com.bramerel.enhancer.colorize.upscale.view.base;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class BoundServiceConnection implements ServiceConnection {
    public final BaseActivity activity;

    public BoundServiceConnection(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        this.activity.isServiceBound = true;
    }

    /**
     * Android calls this only when the connection is lost unexpectedly, not on unbindService.
     */
    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        this.activity.isServiceBound = false;
    }
}

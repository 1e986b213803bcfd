/*
 * Broadcast receiver that, on each broadcast, reads a context-wide string from
 * com.ironsource.d.a_2.a(context) and forwards it to the object in connectivityListener.a. It
 * calls the no-argument a() when that string is "none", and otherwise a(String) with the string;
 * the intent's contents are never examined.
 */
package app.connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ironsource.sdk.service.Connectivity.a_2;
import com.ironsource.sdk.service.Connectivity.d_2;

import org.json.JSONObject;

public final class ConnectivityReceiver
        extends BroadcastReceiver {

    public final a_2 connectivityListener;

    public ConnectivityReceiver(a_2 listener) {
        connectivityListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        String connectionType = com.ironsource.d.a_2.a(context);
        String none = "none";

        if (connectionType.equals(none)) {

            d_2 listener = connectivityListener.a;

            listener.a();

        } else {

            d_2 listener = connectivityListener.a;

            JSONObject jsonObject = new JSONObject();

            listener.a(connectionType);

        }
    }
}

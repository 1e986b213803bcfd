/*
 * Relays Android network callback events to the object held in listener.c, passing it strings
 * computed by static helpers in com.ironsource.d.a_2 from the given network and the stored
 * context. onAvailable, onCapabilitiesChanged and onLinkPropertiesChanged hand these results on
 * through a(...) overloads. onLost only calls the no-argument a() when the context-wide helper
 * reports "none". None of these methods run until the callback is registered with a
 * ConnectivityManager.
 */
package app.connectivity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.ironsource.sdk.service.Connectivity.d_2;
import com.ironsource.sdk.service.Connectivity.e_2;

public final class ConnectivityNetworkCallback
        extends ConnectivityManager.NetworkCallback {

    public final e_2 listener;
    public final Context context;

    public ConnectivityNetworkCallback(e_2 listener, Context context) {

        super();
        this.listener = listener;
        this.context = context;
    }

    @Override
    public final void onAvailable(Network network) {

        // A null network falls back to context-wide values, with b(context) supplying the network.
        if (network != null) {

            d_2 callback = listener.c;

            String connectionType = com.ironsource.d.a_2.a(network, context);

            com.ironsource.d.a_2.a(context, network);
            callback.a(connectionType);

        } else {

            d_2 callback = listener.c;

            String connectionType = com.ironsource.d.a_2.a(context);

            com.ironsource.d.a_2.a(context, com.ironsource.d.a_2.b(context));
            callback.a(connectionType);
        }
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {

        // A null network is ignored here, so no update is sent; otherwise both helper results go
        // to the two-argument a overload.
        if (network != null) {

            d_2 callback = listener.c;

            callback.a(com.ironsource.d.a_2.a(network, context), com.ironsource.d.a_2.a(context, network));
        }
    }

    @Override
    public final void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {

        if (network != null) {

            d_2 callback = listener.c;

            callback.a(com.ironsource.d.a_2.a(network, context), com.ironsource.d.a_2.a(context, network));
        }
    }

    @Override
    public final void onLost(Network network) {

        // The lost network itself is not used; the context-wide value is read again, so losing one
        // network while another remains active sends nothing.
        String connectionType = com.ironsource.d.a_2.a(context);
        String none = "none";

        if (connectionType.equals(none)) {

            d_2 callback = listener.c;

            callback.a();
        }
    }
}

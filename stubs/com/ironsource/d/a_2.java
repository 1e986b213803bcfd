// Stand-in for ironSource's connectivity utilities, working over the ConnectivityManager.
package com.ironsource.d;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import org.json.JSONException;
import org.json.JSONObject;

public final class a_2 {
    private static ConnectivityManager manager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** Type of the active connection, exactly "none" when there is none. */
    public static String a(Context context) {
        NetworkInfo info = manager(context).getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return "wifi";
            case ConnectivityManager.TYPE_MOBILE:
                return "cellular";
            default:
                return info.getTypeName().toLowerCase();
        }
    }

    public static String a(Network network, Context context) {
        NetworkCapabilities caps = network == null ? null : manager(context).getNetworkCapabilities(network);
        if (caps == null) {
            return "none";
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return "wifi";
        }
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ? "cellular" : "other";
    }

    public static JSONObject a(Context context, Network network) {
        JSONObject details = new JSONObject();
        NetworkCapabilities caps = network == null ? null : manager(context).getNetworkCapabilities(network);
        try {
            details.put("type", a(network, context));
            if (caps != null) {
                details.put("downKbps", caps.getLinkDownstreamBandwidthKbps());
                details.put("upKbps", caps.getLinkUpstreamBandwidthKbps());
            }
        } catch (JSONException ignored) {
        }
        return details;
    }

    public static Network b(Context context) {
        return manager(context).getActiveNetwork();
    }
}

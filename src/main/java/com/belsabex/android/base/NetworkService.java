package com.belsabex.android.base;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Binder;
import android.os.IBinder;

import com.belsabex.android.utils.NetworkUtils;

/**
 * Watches the device's network while a screen is bound to it and reports each change of the
 * default network to the listener: whether a network is connected and its kind ("wifi",
 * "mobile", "other" or "none").
 */
public class NetworkService extends Service {

    private final IBinder binder = new LocalBinder();
    private ConnectivityManager connectivityManager;
    private NetworkListener listener;

    private final ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
            report(true, capabilities);
        }

        @Override
        public void onLost(Network network) {
            report(NetworkUtils.isNetworkAvailable(NetworkService.this), null);
        }
    };

    /**
     * Called on the connectivity thread; the listener hands the state on to the main thread.
     */
    public interface NetworkListener {
        void onNetworkChanged(boolean connected, String netType);
    }

    public class LocalBinder extends Binder {
        public NetworkService getService() {
            return NetworkService.this;
        }
    }

    public void setListener(NetworkListener listener) {
        this.listener = listener;
    }

    private void report(boolean connected, NetworkCapabilities capabilities) {
        String type = !connected ? "none"
                : capabilities == null ? "other"
                : capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ? "wifi"
                : capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ? "mobile" : "other";
        if (listener != null) {
            listener.onNetworkChanged(connected, type);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        connectivityManager.registerDefaultNetworkCallback(callback);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        connectivityManager.unregisterNetworkCallback(callback);
        super.onDestroy();
    }
}

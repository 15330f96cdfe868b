/*
 * Exposes, as LiveData, whether the active network is connected. onActive sets the current state
 * at once and then registers a callback; onInactive unregisters it, so the callback is registered
 * only while an observer is active. Each update builds a fresh NetworkState, so observers get a
 * new object even when the connected flag is unchanged.
 */
package com.ralravo.dss.amc.data.backend;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkRequest;

import androidx.lifecycle.LiveData;

/**
 * The device's network state. It is read when the first observer becomes active and again on
 * every network change while observed.
 */
public class ConnectivityLiveData extends LiveData<ConnectivityLiveData.NetworkState> {
    private final ConnectivityManager connectivityManager;

    /**
     * Called on a connectivity thread, so the state is posted.
     */
    private final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            // Queries the active network again instead of using the network argument, so losing
            // one of several networks can still report connected.
            postValue(getNetworkState());
        }

        @Override
        public void onLost(Network network) {
            postValue(getNetworkState());
        }
    };

    public ConnectivityLiveData(Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    protected void onActive() {
        // LiveData calls onActive on the main thread, so setValue is allowed here. It runs before
        // registration, so the first state reaches observers without waiting for a callback.
        setValue(getNetworkState());
        // The request is built from the builder's defaults, with no extra conditions added.
        connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), networkCallback);
    }

    @Override
    protected void onInactive() {
        connectivityManager.unregisterNetworkCallback(networkCallback);
    }

    private NetworkState getNetworkState() {
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // When there is no active network the result is null, which counts as disconnected.
        return new NetworkState(networkInfo != null && networkInfo.isConnected());
    }

    public static class NetworkState {
        private final boolean connected;

        public NetworkState(boolean connected) {
            this.connected = connected;
        }

        public boolean isConnected() {
            return connected;
        }
    }
}

/*
 * Reports network changes: on each broadcast it checks the active network through the
 * application's ConnectivityManager and passes the result to the single listener kept in a static
 * field.
 */
package com.dorsanor.NetworkAccess;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Hands each connectivity change to the listener that MyApplication set.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    /**
     * Package-private and static so MyApplication.setConnectivityListener can set it; each new
     * listener replaces the last.
     */
    static ConnectivityListener connectivityListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts that arrive before any listener is set are dropped.
        if (connectivityListener != null) {
            connectivityListener.onNetworkChanged(isConnected());
        }
    }

    public static boolean isConnected() {
        // Needs MyApplication.onCreate to have run first, because getInstance returns null until
        // then.
        ConnectivityManager cm = (ConnectivityManager) MyApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // False when no network is active or the active one is not connected yet.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public interface ConnectivityListener {
        void onNetworkChanged(boolean isConnected);
    }
}

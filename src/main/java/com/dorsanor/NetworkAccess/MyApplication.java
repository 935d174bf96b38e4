/*
 * Keeps the running Application in a static field for code without a Context, routes a
 * connectivity listener into ConnectivityReceiver, and shows the offline toast.
 */
package com.dorsanor.NetworkAccess;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

public class MyApplication extends Application {

    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set once per process; getInstance returns null until this line runs.
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public void setConnectivityListener(ConnectivityReceiver.ConnectivityListener listener) {
        // There is one slot, so a second caller silently replaces the first listener.
        ConnectivityReceiver.connectivityListener = listener;
    }

    /**
     * Tells the user that the device is offline; nothing is shown when connected.
     */
    public static void showNetworkStatus(boolean isConnected, Context context) {
        if (!isConnected) {
            Toast.makeText(context, "No internet connection", Toast.LENGTH_LONG).show();
        }
    }
}

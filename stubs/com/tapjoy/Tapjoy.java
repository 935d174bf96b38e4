// Stand-in for the Tapjoy SDK (an ad service, not rebuilt): connect succeeds on the main looper a
// moment later, as the SDK's would once its server answers, and the currency balance is the total
// held here, which starts at zero.
package com.tapjoy;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Hashtable;

public class Tapjoy {
    private static Activity activity;
    private static boolean connected;
    private static int currencyBalance;

    public static void setActivity(Activity a) {
        activity = a;
    }

    public static void connect(Context context, String sdkKey, Hashtable<String, Object> flags, final TJConnectListener listener) {
        connected = false;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                connected = true;
                listener.onConnectSuccess();
            }
        }, 100);
    }

    public static boolean isConnected() {
        return connected;
    }

    /**
     * Answers at once from the held total, unlike Tapjoy, which asks its server first.
     */
    public static void getCurrencyBalance(TJGetCurrencyBalanceListener listener) {
        if (connected) {
            listener.onGetCurrencyBalanceResponse("Coins", currencyBalance);
        } else {
            listener.onGetCurrencyBalanceResponseFailure("Tapjoy is not connected");
        }
    }

    /** The user's total as the Tapjoy server would hold it; set by a test or the start command only. */
    public static void setCurrencyBalance(int balance) {
        currencyBalance = balance;
    }

    public static TJPlacement getPlacement(String name, TJPlacementListener listener) {
        return new TJPlacement(name, listener);
    }
}

/*
 * Sets up the SDK at construction and, on showAd, calls into it and then credits the int returned
 * by g.a(context).a() through addEvlaraCoins. The context passed in must be an Activity, since the
 * constructor casts it.
 */
package com.dorsanor.AdvertisingProviders;

import android.app.Activity;
import android.content.Context;

import com.dorsanor.prefs.CoinStore;

import net.evlara.android.d.d_2;
import net.evlara.android.d.g;

/**
 * Offer-wall provider that credits Evlara coins to the local store.
 */
public class EvlaraAdProvider extends AdProvider {
    private static final String TAG = EvlaraAdProvider.class.getSimpleName();

    private Context context;
    private Activity activity;
    private CoinStore tokenStore;

    public EvlaraAdProvider( Context c ) {
        context = c;
        activity = (Activity)context;
        tokenStore = new CoinStore( context );
        // initSdk runs last, after tokenStore already exists.
        initSdk();
    }

    @Override
    public void showAd() {
        d_2.a( context ).b();

        int coinsReward = g.a( context ).a();
        tokenStore.addEvlaraCoins( coinsReward );
    }

    private void initSdk() {
        /* Initialize Evlara SDK */
        net.evlara.android.a_2.a( context ).a( "YOUR_EVLARA_APP_ID", "YOUR_EVLARA_APP_SECRET" );
        d_2.a( context ).a();
    }
}

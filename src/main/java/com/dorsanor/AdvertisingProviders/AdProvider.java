package com.dorsanor.AdvertisingProviders;

import android.util.Log;

/**
 * Base provider. Subclasses override showAd, and the default only logs.
 */
public class AdProvider {

    private final static String TAG = AdProvider.class.getSimpleName();

    public void showAd() {
        Log.e( TAG, "showAd()" );
    }
}

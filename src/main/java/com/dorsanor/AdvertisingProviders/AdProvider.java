package com.dorsanor.AdvertisingProviders;

import android.util.Log;

/**
 * Base provider. Subclasses override showAd2, and the default only logs.
 */
public class AdProvider {

    public static final String PLACEHOLDER_A = null;
    public static final String PLACEHOLDER_B = null;
    public static final String PLACEHOLDER_C = null;

    private final static String TAG = AdProvider.class.getSimpleName();

    public void showAd2() {
        Log.e( TAG, "showAd()" );
    }
}

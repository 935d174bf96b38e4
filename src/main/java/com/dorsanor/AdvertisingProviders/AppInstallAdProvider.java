/*
 * Shows an app-install ad by putting a new AppnextBannerFragment in place of the fragments in the
 * activity's content view.
 */
package com.dorsanor.AdvertisingProviders;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

/**
 * App-install ad provider that shows an AppnextBannerFragment over the calling activity.
 */
public class AppInstallAdProvider extends AdProvider {

    private FragmentActivity activity;

    public AppInstallAdProvider( Context context ) {
        // The context must be a FragmentActivity, or this cast throws ClassCastException.
        activity = (FragmentActivity)context;
    }

    @Override
    public void showAd() {
        // commit is asynchronous, so the banner appears only once the main thread runs the
        // transaction.
        activity.getSupportFragmentManager().beginTransaction()
                .replace( android.R.id.content, new AppnextBannerFragment() )
                .commit();
    }
}

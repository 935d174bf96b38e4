/*
 * Plays a rewarded video through the VunglePub singleton and credits rewardAmount coins to
 * CoinStore when the ad reports a successful view. The constructor preloads the placement, and the
 * static initVungle sets up the SDK with the same placement ID and returns the singleton. Each
 * showAd call starts playback and then installs a fresh event listener in place of earlier ones.
 */
package com.dorsanor.AdvertisingProviders;

import android.content.Context;
import android.util.Log;

import com.vungle.publisher.VungleAdEventListener;
import com.vungle.publisher.VungleInitListener;
import com.vungle.publisher.VunglePub;
import com.dorsanor.prefs.CoinStore;

/**
 * Rewarded video provider that pays rewardAmount coins when an ad is watched to its end.
 */
public class VungleAdProvider extends AdProvider {

    private CoinStore tokenStore;

    /**
     * Public so callers can change the payout; the value used is the one current when onAdEnd
     * fires, e.g. set to 5 before the ad ends and 5 coins are added.
     */
    public int rewardAmount = 1;
    /**
     * The same singleton that initVungle returns, since both come from getInstance.
     */
    VunglePub vunglePub = VunglePub.getInstance();

    public VungleAdProvider( Context context ) {
        vunglePub.loadAd( "YOUR_VUNGLE_PLACEMENT_ID" );
        tokenStore = new CoinStore( context );
    }

    @Override
    public void showAd() {
        VungleAdEventListener vungleAdEventListener = new VungleAdEventListener() {
            @Override
            public void onAdEnd(String placementReferenceId, boolean wasSuccessfulView, boolean wasCallToActionClicked) {
                // A view that ends early or fails pays nothing; the call-to-action flag does not
                // affect the reward.
                if ( wasSuccessfulView )
                    tokenStore.addCoins( rewardAmount );
                Log.i("###VungleProvider", "onAdEnd");
            }

            @Override
            public void onAdStart(String placementReferenceId) {
                Log.i("###VungleProvider", "onAdStart");
            }

            @Override
            public void onUnableToPlayAd(String placementReferenceId, String reason) {
                Log.i("###VungleProvider", "onUnableToPlayAd");
                Log.i("###VungleProvider", "placementReferenceId: " + placementReferenceId);
                Log.i("###VungleProvider", "Reason: " + reason);
            }

            @Override
            public void onAdAvailabilityUpdate(String placementReferenceId, boolean isAdAvailable) {
                Log.i("###VungleProvider", "onAdAvailabilityUpdate");
                Log.i("###VungleProvider", "placementReferenceId: " + placementReferenceId);
                Log.i("###VungleProvider", "isAdAvailable: " + isAdAvailable);

            }
        };

        vunglePub.playAd( "YOUR_VUNGLE_PLACEMENT_ID", vunglePub.getGlobalAdConfig() );
        // Replaces previously registered listeners, so listeners from earlier showAd calls do not
        // stack up.
        vunglePub.clearAndSetEventListeners( vungleAdEventListener );
    }

    public static VunglePub initVungle( Context context ) {
        VunglePub vunglePub = VunglePub.getInstance();

        // The placement ID here matches the one loaded in the constructor and played in showAd;
        // the init outcome is only logged.
        vunglePub.init(context, "YOUR_VUNGLE_APP_ID", new String[]{"YOUR_VUNGLE_PLACEMENT_ID"}, new VungleInitListener() {
            @Override
            public void onSuccess() {
                Log.i("###VungleProvider", "onSuccess");
            }

            @Override
            public void onFailure(Throwable throwable) {
                Log.i("###VungleProvider", "onFailure");
            }
        });

        return vunglePub;
    }
}

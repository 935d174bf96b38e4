// Stand-in for the Appnext native ads SDK (an ad service, not rebuilt): loadAds hands the
// listener up to the request's count of the ads held here, which start empty; the impression,
// click and privacy reports go to the log.
package com.appnext.appnextsdk.API;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class AppnextAPI {
    private static final String TAG = "AppnextAPI";
    private static final List<AppnextAd> heldAds = new ArrayList<>();

    private final String placementId;
    private AppnextAdListener listener;

    public AppnextAPI(Context context, String placementId) {
        this.placementId = placementId;
    }

    /** The ads the Appnext server would have to offer; set by a test or the start command only. */
    public static void setAds(List<AppnextAd> ads) {
        heldAds.clear();
        heldAds.addAll(ads);
    }

    public void setAdListener(AppnextAdListener listener) {
        this.listener = listener;
    }

    /**
     * Calls the listener at once on the caller's thread; the Appnext SDK answers after its network
     * request.
     */
    public void loadAds(AppnextAdRequest request) {
        if (heldAds.isEmpty()) {
            listener.onError("No ads for placement " + placementId);
        } else {
            listener.onAdsLoaded(new ArrayList<>(heldAds.subList(0, Math.min(request.count, heldAds.size()))));
        }
    }

    public void adImpression(AppnextAd ad) {
        Log.i(TAG, "impression: " + ad.getAdTitle());
    }

    public void adClicked(AppnextAd ad) {
        Log.i(TAG, "click: " + ad.getAdTitle());
    }

    public void privacyClicked(AppnextAd ad) {
        Log.i(TAG, "privacy: " + ad.getAdTitle());
    }

    public interface AppnextAdListener {
        void onAdsLoaded(ArrayList<AppnextAd> ads);

        void onError(String error);
    }
}

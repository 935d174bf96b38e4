// Stand-in for the Vungle publisher SDK (an ad service, not rebuilt): loadAd makes a placement
// ready, and playing a ready placement reports its start and end to the listeners through the
// main looper, as the SDK's player would once the video closes; the video counts as watched to
// its end unless a test says the user skips it.
package com.vungle.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class VunglePub {
    private static final VunglePub instance = new VunglePub();

    private final Set<String> readyPlacements = new HashSet<>();
    private final List<VungleAdEventListener> listeners = new ArrayList<>();
    private final AdConfig globalAdConfig = new AdConfig();
    private static boolean watchedToEnd = true;

    public static VunglePub getInstance() {
        return instance;
    }

    public void init(Context context, String appId, String[] placements, VungleInitListener listener) {
        listener.onSuccess();
    }

    /**
     * Readies the placement at once and never calls onAdAvailabilityUpdate, unlike Vungle, which
     * downloads the ad first and then reports availability.
     */
    public void loadAd(String placement) {
        readyPlacements.add(placement);
    }

    public AdConfig getGlobalAdConfig() {
        return globalAdConfig;
    }

    public void playAd(final String placement, AdConfig config) {
        final boolean ready = readyPlacements.contains(placement);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (VungleAdEventListener listener : new ArrayList<>(listeners)) {
                    if (ready) {
                        listener.onAdStart(placement);
                        listener.onAdEnd(placement, watchedToEnd, false);
                    } else {
                        listener.onUnableToPlayAd(placement, "No ad loaded for " + placement);
                    }
                }
            }
        });
    }

    /** Whether the user watches the next videos to their end; set by a test only. */
    public static void setWatchedToEnd(boolean watched) {
        watchedToEnd = watched;
    }

    public void clearAndSetEventListeners(VungleAdEventListener... newListeners) {
        listeners.clear();
        listeners.addAll(Arrays.asList(newListeners));
    }

    public void clearEventListeners() {
        listeners.clear();
    }

    public void onResume() {
    }

    public void onPause() {
    }
}

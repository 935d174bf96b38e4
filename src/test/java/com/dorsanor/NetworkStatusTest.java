/*
 * Checks that a screen toasts "No internet connection" when it opens offline and whenever a
 * connectivity broadcast reports no network, and that it stays silent when online.
 */
package com.dorsanor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NetworkStatusTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);

    /**
     * Clears old toasts and swaps the active network, then sends the connectivity broadcast and
     * drains the looper so ConnectivityReceiver passes the new state to the current listener.
     */
    private void change(NetworkInfo network) {
        ShadowToast.reset();
        shadowOf(connectivity).setActiveNetworkInfo(network);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void screensShowTheOfflineStateAtStartAndOnEachChange() {
        // Keeps the default active network so the test can go back online later.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Opening while offline toasts at once, before any broadcast.
        Robolectric.buildActivity(AmazonActivity.class).setup();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());

        // ConnectivityReceiver holds one static listener, so the changes below reach whichever
        // screen set it most recently.
        Robolectric.buildActivity(SpinActivity.class).setup();
        change(online);
        // change resets toasts first, so null here means this broadcast showed none.
        assertNull("nothing shown when connected", ShadowToast.getLatestToast());
        change(null);
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }
}

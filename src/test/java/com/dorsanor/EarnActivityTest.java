/*
 * Drives EarnActivity with each reward source preset before the screen opens, then checks what
 * reaches CoinStore and the views. Each test opens the activity, clicks an ad view and drains the
 * main looper so posted work has run before it reads the balance or a view.
 */
package com.dorsanor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.appnext.appnextsdk.API.AppnextAPI;
import com.appnext.appnextsdk.API.AppnextAd;
import com.dorsanor.prefs.CoinStore;
import com.tapjoy.Tapjoy;
import com.vungle.publisher.VunglePub;

import net.evlara.android.d.g;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class EarnActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Resets each reward source before every test: no Tapjoy currency, videos watched to their
     * end, no Appnext ads held, and 0 passed to g.a(app).a.
     */
    @Before
    public void nothingHeld() {
        Tapjoy.setCurrencyBalance(0);
        VunglePub.setWatchedToEnd(true);
        AppnextAPI.setAds(Collections.<AppnextAd>emptyList());
        g.a(app).a(0);
    }

    /**
     * Builds and resumes EarnActivity, then runs a second of main-looper time so the work it posts
     * on opening is done before the test reads anything.
     */
    private EarnActivity open() {
        EarnActivity activity = Robolectric.buildActivity(EarnActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    private String text(EarnActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Clicks and then drains the main looper, so any credit posted by the click is in CoinStore
     * when the caller looks.
     */
    private void click(EarnActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tapjoyTotalIsCreditedOnceAndTheBalanceTextFollows() {
        // Reopening with totals 10, 15 and 15 leaves the balance equal to each total, starting
        // from 0. So the credits are 10, 5 and 0: only the rise since the last opening counts, and
        // the repeated 15 adds nothing.
        for (int total : new int[]{10, 15, 15}) {
            Tapjoy.setCurrencyBalance(total);
            open();
            assertEquals(total, new CoinStore(app).getBalance());
        }
        // One more opening at 15 credits nothing; the 5 added straight to CoinStore must still
        // show as 15 + 5 = 20, so the balance text follows CoinStore while the screen is open.
        EarnActivity activity = open();
        new CoinStore(app).addCoins(5);
        assertEquals("20", text(activity, R.id.menuItemTokens));
    }

    @Test
    public void videoCreditsTheRewardWhenWatchedToItsEnd() {
        EarnActivity activity = open();
        // A video that ends early credits nothing.
        VunglePub.setWatchedToEnd(false);
        click(activity, R.id.ad_3);
        assertEquals("a skipped video pays nothing", 0, new CoinStore(app).getBalance());
        VunglePub.setWatchedToEnd(true);
        // Clicked without idling, so the balance stays 0 until the looper runs: the credit of 1 is
        // posted to the main thread, not made during the click.
        activity.findViewById(R.id.ad_3).performClick();
        assertEquals(0, new CoinStore(app).getBalance());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, new CoinStore(app).getBalance());
    }

    @Test
    public void installAdShowsTheHeldAdOrTheError() {
        EarnActivity activity = open();
        // With no ad held, the error view shows and the banner stays hidden.
        click(activity, R.id.ad_4);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.error).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.banner_view).getVisibility());

        // One ad whose title, rating and button text must come back on the banner's title, rating
        // and install views; its image is the launcher icon, read from res as a file URI.
        AppnextAPI.setAds(Collections.singletonList(new AppnextAd("Puzzle", new java.io.File("res/mipmap/ic_launcher.png").toURI().toString(), "4.5", "Get it")));
        click(activity, R.id.ad_4);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.banner_view).getVisibility());
        assertEquals("Puzzle", text(activity, R.id.title));
        assertEquals("4.5", text(activity, R.id.rating));
        assertEquals("Get it", text(activity, R.id.install));
    }

    @Test
    public void evlaraWallCreditsTheRiseOfItsTotal() {
        EarnActivity activity = open();
        // Totals 7, 10 and 10, each followed by a click on ad_6, end in a balance of 10, the
        // highest total and not their sum of 27.
        for (int total : new int[]{7, 10, 10}) {
            g.a(app).a(total);
            click(activity, R.id.ad_6);
        }
        assertEquals(10, new CoinStore(app).getBalance());
    }

    @Test
    public void spinAndStorePageOpen() {
        EarnActivity activity = open();
        // ad_5 opens SpinActivity; ad_2 sends a VIEW intent for the store page of the app's own
        // package.
        click(activity, R.id.ad_5);
        assertEquals(SpinActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        click(activity, R.id.ad_2);
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.dorsanor", store.getDataString());
    }
}

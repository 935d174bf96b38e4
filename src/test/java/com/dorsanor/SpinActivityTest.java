/*
 * Checks the spin screen and its countdown. A spin starts TimerService, locks the button and
 * credits the prize once the animations end. A tap during the countdown only shows the time left.
 * Timer ticks update the screen and the stored millis until the finish resets them.
 */
package com.dorsanor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dorsanor.Timers.TimerService;
import com.dorsanor.prefs.CoinStore;
import com.dorsanor.prefs.TimerStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SpinActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Advances the main looper by virtual seconds, running the animation and timer callbacks due
     * in that span.
     */
    private void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void spinStartsTheTimerAndCreditsThePrizeAfterBothAnimations() throws Exception {
        SpinActivity activity = Robolectric.buildActivity(SpinActivity.class).setup().get();
        // The spin starts the countdown service at once and leaves the button unclickable until
        // the spin ends.
        activity.findViewById(R.id.startSpin).performClick();
        assertEquals(TimerService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertFalse(activity.findViewById(R.id.startSpin).isClickable());

        // Five seconds covers both animations.
        idle(5);
        // The drawn prize is not exposed, so it is read from the private selectedPrize field; the
        // balance started at 0 and must now equal that prize's id in coins.
        Field prize = SpinActivity.class.getDeclaredField("selectedPrize");
        prize.setAccessible(true);
        int coins = ((SpinPrize) prize.get(activity)).getPrizeId();
        assertEquals(coins, new CoinStore(app).getBalance());
        assertEquals("" + coins, ((TextView) activity.findViewById(R.id.menuItemTokens)).getText().toString());
        assertTrue(activity.findViewById(R.id.startSpin).isClickable());
    }

    @Test
    public void tapWhileTheTimerRunsShowsTheTimeLeft() {
        TimerStore timer = new TimerStore(app);
        timer.setTimerFlag(true);
        // 3723000 ms is 1 h 2 min 3 s, shown as 01:02:03.
        timer.setTimerMillis(3723000);
        SpinActivity activity = Robolectric.buildActivity(SpinActivity.class).setup().get();
        // Drops services started while the screen opened, so the check below sees only what the
        // tap starts.
        shadowOf(app).clearStartedServices();
        activity.findViewById(R.id.startSpin).performClick();
        assertEquals("Please wait: 01:02:03", ShadowToast.getTextOfLatestToast());
        assertNull("no second spin", shadowOf(app).getNextStartedService());
    }

    @Test
    public void timerTicksUpdateTheScreenAndItsFinishClearsTheFlag() {
        // The screen is open before the service starts, so it receives the ticks.
        SpinActivity activity = Robolectric.buildActivity(SpinActivity.class).setup().get();
        TimerStore timer = new TimerStore(app);
        timer.setTimerMillis(3000);
        // Runs the service directly instead of through a spin; starting it sets the running flag.
        Robolectric.buildService(TimerService.class, new Intent(app, TimerService.class)).create().startCommand(0, 1);
        assertTrue(timer.isTimerRunning());

        idle(1);
        TextView text = (TextView) activity.findViewById(R.id.timer);
        // One second into 3000 ms, the text and the stored millis both show 2000 left.
        assertEquals("00:00:02", text.getText().toString());
        assertEquals(2000, timer.getTimerMillis());

        // Past the end, the flag is cleared and the stored millis go back to the default for the
        // next spin, while the text stops at zero.
        idle(3);
        assertFalse(timer.isTimerRunning());
        assertEquals(TimerStore.defaultTimerMillis, timer.getTimerMillis());
        assertEquals("00:00:00", text.getText().toString());
    }
}

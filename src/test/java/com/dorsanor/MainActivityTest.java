/*
 * Checks MainActivity for a signed-in user: the email and balance it shows, the buttons that open
 * the other screens, and signing out. It also traces the daily reminder set when the activity is
 * destroyed, from the alarm through ReminderService to the notification.
 */
package com.dorsanor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dorsanor.Reminder.ReminderService;
import com.dorsanor.prefs.CoinStore;
import com.dorsanor.prefs.UserStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void signedIn() {
        new UserStore(app).setEmail("ann@example.com");
        new UserStore(app).setUserId("a1");
        new CoinStore(app).setBalance(42);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Class name of the next started activity; throws NullPointerException when nothing was
     * started.
     */
    private String next() {
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsEmailAndBalanceAndOpensEachScreen() {
        assertEquals("ann@example.com", ((TextView) activity.findViewById(R.id.userEmail)).getText().toString());
        assertEquals("42", ((TextView) activity.findViewById(R.id.menuItemTokens)).getText().toString());
        activity.findViewById(R.id.btnGetGiftCards).performClick();
        assertEquals(AmazonActivity.class.getName(), next());
        activity.findViewById(R.id.btnEarnTokens).performClick();
        assertEquals(EarnActivity.class.getName(), next());
    }

    @Test
    public void anotherAccountSignsOutAndReturnsToStart() {
        // Switching account clears both stored values, finishes this screen and returns to
        // StartActivity.
        activity.findViewById(R.id.btnAnotherAccount).performClick();
        assertNull(new UserStore(app).getEmail());
        assertNull(new UserStore(app).getUserId());
        assertTrue(activity.isFinishing());
        assertEquals(StartActivity.class.getName(), next());
    }

    @Test
    public void destroyedMainSetsTheDailyReminderNotification() throws Exception {
        // Steps through the lifecycle in order, as ActivityController needs, so that onDestroy
        // runs.
        controller.pause().stop().destroy();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        // 86400000 ms is 24 × 60 × 60 × 1000, one day.
        assertEquals(86400000L, alarm.interval);
        // Fires the alarm by hand; the idle lets its broadcast be delivered, and the next lines
        // check that this started ReminderService.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(ReminderService.class.getName(), service.getComponent().getClassName());
        // Robolectric does not run a started service by itself, so it is built and given one start
        // command here.
        Robolectric.buildService(ReminderService.class, service).create().startCommand(0, 1);
        // The reminder is posted under notification id 2.
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(2);
        assertEquals("Amazon Codes", shadowOf(notification).getContentTitle().toString());
        PendingIntent open = notification.contentIntent;
        // Tapping the notification opens StartActivity.
        assertEquals(StartActivity.class.getName(), shadowOf(open).getSavedIntent().getComponent().getClassName());
    }
}

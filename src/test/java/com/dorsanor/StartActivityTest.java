/*
 * Checks the sign-in screen. The manifest wires MyApplication and StartActivity as the launcher,
 * and a stored user id skips straight to MainActivity. A sign-in result either stores the account
 * and opens MainActivity or, when canceled, stores nothing and stays.
 */
package com.dorsanor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.dorsanor.NetworkAccess.MyApplication;
import com.dorsanor.prefs.UserStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void manifestApplicationStartsTheLauncherActivity() {
        assertTrue(app instanceof MyApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());
        // Built with the real launch intent, the screen shows the login button.
        Activity activity = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        assertNotNull(activity.findViewById(R.id.btnLogin));
    }

    @Test
    public void storedUserGoesStraightToMain() {
        // A stored user id alone is enough to skip sign-in; no email is set.
        new UserStore(app).setUserId("42");
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signInResultWithAnAccountStoresItAndOpensMain() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        activity.findViewById(R.id.btnLogin).performClick();
        // The login button asks for a result with request code 7, and the reply must carry the
        // email and id extras.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(7, request.requestCode);

        // Sent back through the same request intent, so StartActivity gets it under code 7.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra("email", "ann@example.com").putExtra("id", "a1"));
        UserStore store = new UserStore(app);
        assertEquals("ann@example.com", store.getEmail());
        assertEquals("a1", store.getUserId());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedSignInStoresNothingAndStays() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Opening also tries a silent sign-in, whose progress dialog is shown and then hidden once
        // that attempt fails.
        assertNotNull("silent sign-in shows the progress", ShadowDialog.getLatestDialog());
        assertFalse("and its failed result hides it", ShadowDialog.getLatestDialog().isShowing());

        activity.findViewById(R.id.btnLogin).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // A canceled reply carries no extras.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, new Intent());
        assertNull(new UserStore(app).getUserId());
        assertFalse(activity.isFinishing());
        // The sign-in request is itself recorded as a started activity, so the next started one
        // being that intent means nothing followed it.
        assertEquals("nothing started after the request", request.intent, shadowOf(app).getNextStartedActivity());
    }
}

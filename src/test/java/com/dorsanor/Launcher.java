/*
 * Walks the app screen by screen from the command line. main runs the single test through JUnit,
 * and start follows the requested clicks across activities. idle runs the services that were
 * started and advances the looper, and the two print methods dump what the current screen shows.
 */
package com.dorsanor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The start: Robolectric, the app's host here, creates the manifest's application and starts
 * its launcher activity, then prints each screen. -Dclick=id1,id2 clicks those views in turn,
 * following each activity and service that starts; -Daccount=EMAIL answers the sign-in request
 * as the device's account chooser would.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    /**
     * Runs this class's one test through JUnit outside a test runner, prints each failure's stack
     * trace to stderr and exits with 0 on success and 1 otherwise.
     */
    public static void main(String[] args) {
        org.junit.runner.Result result = JUnitCore.runClasses(Launcher.class);
        for (Failure failure : result.getFailures()) System.err.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Set at the top of start and read by the helpers for resources and started intents.
     */
    private Application app;

    @Test
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Starts where a device would, at the launcher activity the manifest declares.
        Activity activity = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // With no click property, the default empty string splits into one empty entry, which is
        // skipped, so only the first screen is printed.
        for (String click : System.getProperty("click", "").split(",")) {
            if (click.isEmpty()) continue;
            System.out.println("-- click " + click);
            // The name is looked up as an id resource of the app's own package, so views are named
            // as in the layout, such as btnLogin.
            activity.findViewById(app.getResources().getIdentifier(click, "id", app.getPackageName())).performClick();
            idle();
            // Only one started activity is taken per click; anything else the click queued waits
            // for the next click.
            Intent next = shadowOf(app).getNextStartedActivity();
            // A sign-in request gets no answer by itself, so it is answered here from the account
            // property.
            if (next != null && "com.google.android.gms.auth.GOOGLE_SIGN_IN".equals(next.getAction())) {
                String account = System.getProperty("account", "");
                System.out.println(account.isEmpty() ? "sign-in asks for an account: -Daccount=EMAIL" : "account chooser: " + account);
                // Without an account, the current screen stays as it is and the walk goes on to
                // the next click.
                if (account.isEmpty()) continue;
                // The result carries the email and, as id, the hex of the account string's hash;
                // for "a" the hash is 97, which gives "61".
                shadowOf(activity).receiveResult(next, Activity.RESULT_OK, new Intent()
                        .putExtra("email", account).putExtra("id", Integer.toHexString(account.hashCode())));
                idle();
                next = shadowOf(app).getNextStartedActivity();
            }
            // With no new activity, the same screen is printed again to show the click's effect.
            // An intent with no component, such as a store link, is only printed as its URI.
            // Otherwise the walk moves on to the new activity.
            if (next == null) print(activity);
            else if (next.getComponent() == null) System.out.println("started: " + next.toUri(0));
            else activity = open(next);
        }
    }

    /**
     * Builds the activity named by the intent's component through create, start and resume. It
     * passes the intent so its extras arrive, then runs pending work and prints the screen. The
     * intent must name a component.
     */
    private Activity open(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        print(activity);
        return activity;
    }

    /**
     * Gives each service started so far one start command before advancing the main looper five
     * seconds of virtual time, so work the services post also runs in this idle.
     */
    private void idle() throws Exception {
        for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
            Class<? extends Service> cls = Class.forName(service.getComponent().getClassName()).asSubclass(Service.class);
            Robolectric.buildService(cls, service).create().startCommand(0, 1);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    /**
     * Every activity shown must be an AppCompatActivity with a support action bar, or the cast or
     * getTitle throws.
     */
    private void print(Activity activity) {
        TextView balance = (TextView) activity.findViewById(R.id.menuItemTokens);
        System.out.println("== " + activity.getClass().getSimpleName()
                + " | title: " + ((AppCompatActivity) activity).getSupportActionBar().getTitle()
                + " | balance: " + (balance == null ? "-" : balance.getText()));
        // Dumps the views from the content root, then prints the latest toast and clears it so the
        // next screen does not report it again.
        print(activity.findViewById(android.R.id.content), "  ");
        if (ShadowToast.getLatestToast() != null) System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
    }

    private void print(View view, String indent) {
        // A hidden view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Views without an id are not printed, but their children still are; every level uses the
        // same indent, so the listing is flat.
        if (view.getId() != View.NO_ID && view.getId() != android.R.id.content) {
            System.out.println(indent + app.getResources().getResourceEntryName(view.getId())
                    + (view instanceof TextView ? ": " + ((TextView) view).getText() : ""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent);
        }
    }
}

/*
 * Home screen that shows the stored e-mail from UserStore and the coin balance in the action bar.
 * Its three buttons open the gift card list, open the earning screen, or sign out and return to
 * StartActivity. A Google Sign-In client is built from the stored user id so that sign-out goes
 * through the same API session, and auto-management ties that client to this activity's lifecycle.
 * The video SDK is initialised here through VungleAdProvider and then paused and resumed with the
 * activity. On destroy the activity schedules a daily repeating broadcast to ReminderReceiver,
 * first firing one day later.
 */
package com.dorsanor;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.vungle.publisher.VunglePub;
import com.dorsanor.AdvertisingProviders.VungleAdProvider;
import com.dorsanor.NetworkAccess.ConnectivityReceiver;
import com.dorsanor.NetworkAccess.MyApplication;
import com.dorsanor.Reminder.ReminderReceiver;
import com.dorsanor.prefs.CoinStore;
import com.dorsanor.prefs.UserStore;

import java.util.Calendar;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, ConnectivityReceiver.ConnectivityListener {
    private static final String TAG = MainActivity.class.getSimpleName();

    private TextView tokensText;
    private CoinStore coinStore;
    private UserStore accountStore;
    private TextView emailText;
    private GoogleApiClient signInClient;
    private VunglePub vungle;
    private PendingIntent reminderIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main);

        getSupportActionBar().setTitle("");

        coinStore = new CoinStore(this);
        accountStore = new UserStore(this);

        emailText = (TextView) findViewById(R.id.userEmail);
        emailText.setText(accountStore.getEmail());

        findViewById(R.id.btnGetGiftCards).setOnClickListener(MainActivity.this);
        findViewById(R.id.btnEarnTokens).setOnClickListener(MainActivity.this);
        findViewById(R.id.btnAnotherAccount).setOnClickListener(MainActivity.this);

        // The stored user id is passed where the builder expects the server client id for ID token
        // requests, together with the e-mail scope.
        GoogleSignInOptions signInOpt = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(accountStore.getUserId())
                .requestEmail()
                .build();
        // enableAutoManage with a null failure listener connects and disconnects the client along
        // with this activity's start and stop, so signOut needs the activity to be started.
        signInClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, null)
                .addApi(Auth.GOOGLE_SIGN_IN_API, signInOpt)
                .build();

        vungle = VungleAdProvider.initVungle(this);

    }

    private void signOut(){
        // Sign-out is asynchronous. The callback only logs, and onClick goes on clearing the store
        // and finishing without waiting for it.
        Auth.GoogleSignInApi.signOut(signInClient).setResultCallback(
                new ResultCallback() {
                    @Override
                    public void onResult(Result result) {
                        // The raw ResultCallback receives a Result, and for signOut that result is
                        // a Status, hence the cast.
                        Status status = (Status) result;
                        logSignOut(status);
                    }
            public void logSignOut(Status status) {
                Log.i(TAG, "SignOut Success");
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.tokens, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.tokensBalance);
        RelativeLayout rel = (RelativeLayout) item.getActionView();
        tokensText = (TextView) rel.findViewById(R.id.menuItemTokens);

        String tokensBalance = String.valueOf(coinStore.getBalance());
        tokensText.setText(tokensBalance);

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onNetworkChanged(boolean isConnected) {
        MyApplication.showNetworkStatus(isConnected, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.getInstance().setConnectivityListener(this);
        supportInvalidateOptionsMenu();
        vungle.onResume();
    }

    @Override
    protected void onDestroy() {

        vungle.clearEventListeners();

        Calendar cal = Calendar.getInstance();

        // Request code 0 and flags 0 reuse a matching existing PendingIntent, so repeated destroys
        // replace the same alarm rather than stacking new ones.
        reminderIntent = PendingIntent.getBroadcast(this, 0, new Intent(this, ReminderReceiver.class), 0);
        AlarmManager alarmManager = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
        // RTC fires on wall-clock time without waking the device. The first trigger is now plus
        // INTERVAL_DAY, then every INTERVAL_DAY, so destroying the activity at 09:00 gives a
        // reminder at about 09:00 each following day.
        alarmManager.setRepeating(AlarmManager.RTC, cal.getTimeInMillis()+AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY, reminderIntent);

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        vungle.onPause();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnGetGiftCards) {
            startActivity(new Intent(this, AmazonActivity.class));
        }  else if (v.getId() == R.id.btnEarnTokens) {
            startActivity(new Intent(this, EarnActivity.class));
        } else if (v.getId() == R.id.btnAnotherAccount) {
            signOut();
            // Both stored values are set to null before finishing, so the next screen starts with
            // no saved e-mail or user id.
            accountStore.setEmail(null);
            accountStore.setUserId(null);
            finish();
            startActivity(new Intent(this, StartActivity.class));
        }
    }

}

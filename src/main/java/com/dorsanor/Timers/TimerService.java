/*
 * Runs a countdown that ticks once a second and takes its length from TimerStore. On each tick it
 * broadcasts the remaining milliseconds and saves them back, so a later start resumes from where
 * the count stood. Starting sets the stored running flag. Finishing clears the flag, resets the
 * stored length to the default and stops the service. Destroying the service cancels the
 * countdown.
 */
package com.dorsanor.Timers;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.util.Log;

import com.dorsanor.prefs.TimerStore;

public class TimerService extends Service {

    //-------------------------------------------------------------------------------------------------------------------------
// Parameter definitions
//-------------------------------------------------------------------------------------------------------------------------

    // used for logging
    private static final String TAG = TimerService.class.getSimpleName();

    // constant for defining the time duration between the time measure events, 1000 msec = 1 sec
    private static final long INTERVAL_MS = 1000;

    /**
     * Action string of the tick broadcast, equal to the simple class name; receivers register for
     * this value.
     */
    public static final String ACTION_NAME = TimerService.class.getSimpleName();

    private TimerStore timerStore;

    //Intent that's used for the timer broadcast
    private Intent mTimerBroadCastIntent = new Intent(ACTION_NAME);

    private CountDownTimer mCountDownTimer = null;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command builds a new countdown from the stored remaining time, e.g.
        // 10,800,000 ms when nothing is stored, or the last saved tick value after an earlier run.
        this.timerStore = new TimerStore(this);
        long timerMillis = timerStore.getTimerMillis();
        this.mCountDownTimer = new CountDownTimer(timerMillis, INTERVAL_MS) {

            @Override
            public void onTick(long millisUntilFinished) {
                mTimerBroadCastIntent.putExtra("Timer_1707", millisUntilFinished);
                sendBroadcast(mTimerBroadCastIntent);
                // Saving each tick lets a restarted service continue rather than begin again at
                // the full length.
                timerStore.setTimerMillis(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                timerStore.setTimerFlag(false);
                // Resetting to the default means the next start runs the full 180 minutes again.
                timerStore.setTimerMillis(TimerStore.defaultTimerMillis);
                Log.i(TAG, "Timer finished");
                stopSelf();
            }
        };

        this.mCountDownTimer.start();
        this.timerStore.setTimerFlag(true);
        Log.i(TAG, "Timer started");

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks, so no broadcast or store write happens after the service
        // is gone.
        this.mCountDownTimer.cancel();
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

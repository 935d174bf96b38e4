/*
 * Persists the countdown's remaining milliseconds and a running flag in private shared
 * preferences, committing each write synchronously; TimerService reads and updates both.
 */
package com.dorsanor.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class TimerStore {

    private static String packageName;
    private static final String tag = TimerStore.class.getSimpleName();
    private static final String prefsName = TimerStore.class.getSimpleName()  + packageName;
    private static final String timerMillisKey = "Timer_1" + packageName;
    public static final String timerFlagKey = "TimerFlag" + packageName;
    /**
     * 180 minutes, i.e. 180 × 60 × 1000 = 10,800,000 ms, used when no remaining time is stored.
     */
    public static final long defaultTimerMillis = minutesToMillis(180);

    private Context context;
    public SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    public TimerStore(Context context) {
        this.context = context;
        packageName = context.getPackageName();

        // Restore preferences
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public void setTimerMillis(long timerMillis) {
        editor.putLong(timerMillisKey, timerMillis);
        editor.commit();
    }

    public long getTimerMillis() {
        // Falls back to the full default length when nothing has been saved yet.
        return prefs.getLong(timerMillisKey, defaultTimerMillis);
    }

    public void setTimerFlag(boolean isRunning){
        editor.putBoolean(timerFlagKey, isRunning);
        editor.commit();
    }

    private static long minutesToMillis(long minutes){
        return minutes*60*1000;
    }

    public boolean isTimerRunning() {
        // False until setTimerFlag(true) has been committed.
        return prefs.getBoolean(timerFlagKey, false);
    }
}

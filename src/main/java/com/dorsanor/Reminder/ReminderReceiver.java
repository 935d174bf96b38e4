package com.dorsanor.Reminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the daily alarm set by MainActivity and starts ReminderService.
 */
public class ReminderReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // ReminderService is started afresh on every alarm, with an intent that carries no extras.
        context.startService(new Intent(context, ReminderService.class));
    }
}

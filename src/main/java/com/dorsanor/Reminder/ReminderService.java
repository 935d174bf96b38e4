/*
 * Posts one notification that opens StartActivity when tapped, then stops the service at once, so
 * each start gives one notification and leaves no service running.
 */
package com.dorsanor.Reminder;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.dorsanor.R;
import com.dorsanor.StartActivity;

public class ReminderService extends Service {

    private NotificationManager notificationManager;
    private PendingIntent pendingIntent;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service can only be started.
        return null;
    }

    @Override
    public void onStart(Intent intent, int startid) {


        super.onStart(intent, startid);

        Context context = getApplicationContext();
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);


        Intent notificationIntent = new Intent(this, StartActivity.class);

        // Request code 0 and flags 0 mean repeated starts get back an equal pending intent rather
        // than distinct ones.
        pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);

        builder.setContentTitle("Amazon Codes");
        builder.setContentText("Get Your Amazon Code for FREE Now!");
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentIntent(pendingIntent);

        // The fixed id 2 makes each new start replace the earlier notification instead of adding
        // another; stopSelf follows because the work is done once notify returns.
        notificationManager.notify(2, builder.build());
        stopSelf();

    }
}

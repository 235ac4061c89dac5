/*
 * Posts a notification that arrives ready-built inside the broadcast Intent, under the int id sent
 * alongside it. On Android O and later a high-importance channel with a fixed id is registered
 * before posting, on every broadcast.
 */
package com.mirefen.dictionary.englishdictionary.voice.voicetransltor;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class MyNotificationPublisher extends BroadcastReceiver {

    public static String NOTIFICATION_ID = "notification-id";
    public static String NOTIFICATION = "notification";

    @Override
    public void onReceive(Context context, Intent intent) {

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification =
                intent.getParcelableExtra(NOTIFICATION);
        String NOTIFICATION_CHANNEL_ID = "10001";

        // A missing id falls back to 0, so broadcasts that carry none replace each other's
        // notification.
        int notificationId = intent.getIntExtra(NOTIFICATION_ID, 0);

        // Notification channels exist only from API 26. Re-creating a channel that already exists
        // does not make a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,

                    "NOTIFICATION_CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        notificationManager.notify(notificationId, notification);
    }
}

/*
 * Broadcast receiver that, while the weekly notification flag is on, builds a notification opening
 * Trasltor_MainActivity. It passes that notification to MyNotificationPublisher in a second
 * broadcast rather than posting it itself. Its text step comes from the CheckActiveLock value in
 * WeeklyNotificationPrefs, which advances once per notification.
 */
package com.mirefen.dictionary.englishdictionary.voice.voicetransltor.utils;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;

import androidx.core.app.NotificationCompat;

import com.mirefen.dictionary.englishdictionary.R;
import com.mirefen.dictionary.englishdictionary.voice.voicetransltor.MyNotificationPublisher;
import com.mirefen.dictionary.englishdictionary.voice.voicetransltor.Trasltor_MainActivity;

public class WeeklyNotificationReciever extends BroadcastReceiver {

    WeeklyNotificationPrefs weeklyNotificationPrefs;
    String text;

    @Override
    public void onReceive(Context context, Intent intent) {

        weeklyNotificationPrefs = new WeeklyNotificationPrefs(context);

        // hGetNotificationState defaults to true, so nothing is skipped until the flag has been
        // turned off.
        if (weeklyNotificationPrefs.hGetNotificationState()) {
            generateNotification(context);
        }
    }

    private void generateNotification(Context context) {


        Intent notificationIntent = new Intent(context, Trasltor_MainActivity.class);

        // NEW_TASK lets the activity start from the receiver's non-Activity context, and
        // CLEAR_TASK removes the existing task so the activity opens fresh.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 2 identifies this PendingIntent, and FLAG_CANCEL_CURRENT replaces any
        // earlier one; Android 12 and later also want FLAG_IMMUTABLE or FLAG_MUTABLE. The
        // task-stack intent set below overrides it as the content intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 2, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Bitmap main_icon = BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.ic_launcher);

        // Each step reads the stored value and advances it in a cycle: "1" to "2", "2" to "3", "3"
        // to "4", and "4" back to "1". Because set_ActiveLock commits, each new
        // WeeklyNotificationPrefs sees the updated value. A value outside "1" to "4" matches no
        // branch, so text keeps its previous value, which is null on a fresh receiver object.
        if (new WeeklyNotificationPrefs(context).Check_ActiveLock().equals("1")) {


            text = "Speak and Translate your language to other ";
            new WeeklyNotificationPrefs(context).set_ActiveLock("2");


        } else if (new WeeklyNotificationPrefs(context).Check_ActiveLock().equals("2")) {


            text = "Speak and Translate your language to other";
            new WeeklyNotificationPrefs(context).set_ActiveLock("3");

        } else if (new WeeklyNotificationPrefs(context).Check_ActiveLock().equals("3")) {


            text = "Speak and Translate your language to other";
            new WeeklyNotificationPrefs(context).set_ActiveLock("4");

        } else if (new WeeklyNotificationPrefs(context).Check_ActiveLock().equals("4")) {


            text = "Speak and Translate your language to other";
            new WeeklyNotificationPrefs(context).set_ActiveLock("1");

        }


        // The vibration pattern waits 1000 ms, then vibrates for 1000 ms. The light blinks red,
        // 3000 ms on and 3000 ms off. Channel 10001 is the one MyNotificationPublisher creates.
        NotificationCompat.Builder notifBuilder = new NotificationCompat.Builder(context, "10001")

                .setLargeIcon(main_icon)

                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getResources().getString(R.string.app_name))

                .setContentText(text)


                .setContentIntent(pendingIntent)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setVibrate(new long[]{1000, 1000})
                .setLights(Color.RED, 3000, 3000)

                .setAutoCancel(true);


        // The stack starts with whatever parent activities the manifest declares for
        // Trasltor_MainActivity, then the launch intent, so Back from the opened activity returns
        // through those parents.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);

        stackBuilder.addParentStack(Trasltor_MainActivity.class);
        stackBuilder.addNextIntent(notificationIntent);
        notifBuilder.setContentIntent(pendingIntent);
        // FLAG_UPDATE_CURRENT keeps a matching earlier PendingIntent under request code 2 and
        // replaces its extras with this intent's.
        notifBuilder.setContentIntent(stackBuilder.getPendingIntent(2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));


        // MyNotificationPublisher posts it on its channel. The fixed id 3 means each new
        // notification replaces the previous one if it is still showing.
        context.sendBroadcast(new Intent(context, MyNotificationPublisher.class)
                .putExtra(MyNotificationPublisher.NOTIFICATION_ID, 3)
                .putExtra(MyNotificationPublisher.NOTIFICATION, notifBuilder.build()));


    }


}

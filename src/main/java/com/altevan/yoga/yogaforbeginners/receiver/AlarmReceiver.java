/*
 * Schedules, cancels and handles reminder alarms through AlarmManager, and posts reminder
 * notifications that open the splash screen. setAlarm and setRepeatAlarm register a broadcast back
 * to this receiver under request code id * 10, and cancelAlarm removes it by the same code. The
 * repeating path enables BootReceiver and cancelling disables it. onReceive holds a short wake
 * lock and shows either the daily notification or a random reminder text. For one-time alarms it
 * then enqueues a ReminderWorker job carrying the reminder id.
 */
package com.altevan.yoga.yogaforbeginners.receiver;

import androidx.core.app.NotificationCompat;

import androidx.core.content.ContextCompat;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.Log;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;

import com.altevan.yoga.yogaforbeginners.R;
import com.altevan.yoga.yogaforbeginners.activity.SplashActivity;
import com.altevan.yoga.yogaforbeginners.utils.ReminderWorker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import androidx.work.WorkManager;

public class AlarmReceiver extends BroadcastReceiver {
    /**
     * Request code for the tap PendingIntents of both notifications. The reminder notification
     * itself uses DEFAULT_ID + 1 as its id.
     */
    public static final int DEFAULT_ID = 0;
    public AlarmManager alarmManager;
    /**
     * Used only to log scheduled times, in the device's default locale.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());

    /**
     * Posts the daily welcome notification with id 8888 on the "default" channel, first cancelling
     * any earlier one with that id so it shows again. On Android 13 and later it returns without
     * posting when notification permission is not granted.
     */
    public static void showNotification(Context context) {

        // FLAG_UPDATE_CURRENT refreshes the extras of an existing matching PendingIntent, and
        // FLAG_IMMUTABLE stops other apps from filling it in.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (
                    ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED
            ) {
                return;
            }
        }

        // Tạo Intent cho PendingIntent
        Intent respawn = new Intent(context, SplashActivity.class);
        respawn.putExtra("show_relaunch", false);
        respawn.putExtra("notification", true);
        // NEW_TASK is needed to start an activity from outside one, and CLEAR_TASK makes the
        // splash screen start a fresh task.
        respawn.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent contentIntent = PendingIntent.getActivity(context, DEFAULT_ID,
                respawn, flags);

        // Tạo thông báo
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "default");
        // The app name serves as both the collapsed text and the expanded big text.
        String string = context.getString(R.string.app_name);

        builder.setSmallIcon(R.drawable.app_noti);

        builder.setContentTitle(context.getString(R.string.welcome));

        // high priority
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setAutoCancel(true);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(string);
        builder.setStyle(bigTextStyle);
        builder.setContentText(string);
        builder.setContentIntent(contentIntent);

        // Hiển thị thông báo
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager != null) {
            notificationManager.cancel(8888);
            notificationManager.notify(8888, builder.build());

        }
    }

    /**
     * PendingIntent matching uses the request code and the intent, not its extras. This therefore
     * matches the one registered with request code id * 10, as setAlarm and setRepeatAlarm do.
     */
    public final void cancelAlarm(Context context, int id) {
        Log.d("HAHA", "cancelAlarm:  id =" + id);
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(context, id * 10, new Intent(context, AlarmReceiver.class), PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, id * 10, new Intent(context, AlarmReceiver.class), PendingIntent.FLAG_IMMUTABLE);
        }
        alarmManager.cancel(pendingIntent);

        // Disabling BootReceiver stops it from getting boot broadcasts, so nothing is rescheduled
        // after a restart.
        ComponentName receiver = new ComponentName(context, BootReceiver.class);
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }

    /**
     * Schedules one wakeup at the calendar's wall-clock time that may fire while the device is
     * idle. The ONE_TIME and ID_ONE_TIME extras make onReceive enqueue the ReminderWorker for this
     * id.
     */
    public final void setAlarm(Context context, Calendar calendar, int id) {
        Log.d("HAHA", "setAlarm: " + dateFormat.format(calendar.getTime()) + " id =" + id);

        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra("ONE_TIME", true);
        intent.putExtra("ID_ONE_TIME", id);
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Request code id * 10 keys the alarm per reminder, so id 3 uses 30, and cancelAlarm
            // finds it by the same code.
            pendingIntent = PendingIntent.getBroadcast(context, id * 10, intent, PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, id * 10, intent, PendingIntent.FLAG_IMMUTABLE);
        }
        if (alarmManager != null) {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        }
    }

    /**
     * Schedules a repeating reminder keyed by id * 10 and enables BootReceiver. The minute
     * argument is used unchanged as the repeat interval. The id goes out only as the string extra
     * Reminder_ID.
     */
    public final void setRepeatAlarm(Context context, Calendar calendar, int id, long minute) {
        Log.d("HAHA", "setRepeatAlarm: " + dateFormat.format(calendar.getTime()) + " id =" + id);

        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.putExtra("Reminder_ID", Integer.toString(id));
        long currentTime = Calendar.getInstance().getTimeInMillis();

        // Offset from now to the target time, which places the first repeat on the
        // elapsed-realtime clock, where wall-clock changes have no effect. A target in the past
        // gives a negative offset.
        long diffTime = calendar.getTimeInMillis() - currentTime;
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(context, id * 10, intent, PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, id * 10, intent, PendingIntent.FLAG_IMMUTABLE);
        }
        if (alarmManager != null) {
            // Both calls use the same PendingIntent, and AlarmManager replaces an alarm with an
            // equal one. The ELAPSED_REALTIME_WAKEUP schedule below is therefore the one that stays.
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), 60000L, pendingIntent);

            // First fire is diffTime after now, e.g. 300000 ms when calendar is five minutes
            // ahead. The interval is in milliseconds, and ELAPSED_REALTIME_WAKEUP wakes the
            // device.
            alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + diffTime, minute, pendingIntent);
        }
        ComponentName receiver = new ComponentName(context, BootReceiver.class);
        PackageManager pm = context.getPackageManager();
        // Enabling BootReceiver lets it act on boot broadcasts after the device restarts.
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    /**
     * Handles every alarm sent to this receiver. DAILY_TIME selects the welcome notification;
     * otherwise a reminder with a random title and text is posted. After that, ONE_TIME decides
     * whether the reminder worker runs.
     */
    @SuppressLint({"WakelockTimeout", "InvalidWakeLockTag"})
    @Override
    public final void onReceive(Context contextRC, Intent intent) {
        PowerManager powerManager = (PowerManager) contextRC.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wakeLock = null;
        if (powerManager != null) {
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "home_workout");
        }
        if (wakeLock != null) {
            // Keeps the CPU awake for at most one second while the notification and work are
            // posted.
            wakeLock.acquire(1000);
        }
        Log.d("HAHA", "onReceive Start notification!!!");

        if (intent.getBooleanExtra("DAILY_TIME", false)) {
            Log.d("HAHA", "showNotificationLock !!! ");
            showNotification(contextRC);
        } else {

            NotificationManager mNotifyManager = (NotificationManager)contextRC.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel mChannel = new NotificationChannel(
                    "com.altevan.yoga.yogaforbeginnerss.reminder", "Reminder", NotificationManager.IMPORTANCE_DEFAULT);

            // Creating a channel whose id already exists leaves its user-visible settings as they
            // are, so this runs on every alarm.
            mNotifyManager.createNotificationChannel(mChannel);
            int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
            Intent resultIntent = new Intent(contextRC, SplashActivity.class);
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            resultIntent.putExtra("show_relaunch", false);
            resultIntent.putExtra("notification", true);

            PendingIntent resultPendingIntent = PendingIntent.getActivity(contextRC, DEFAULT_ID, resultIntent, flags);

            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(contextRC, "com.altevan.yoga.yogaforbeginnerss.reminder");

            // Going by the calls below, notify_body supplies the content text and notify_title the
            // title, paired by the same random index.
            String[] strings = contextRC.getResources().getStringArray(R.array.notify_body);
            String[] body = contextRC.getResources().getStringArray(R.array.notify_title);
            // Any entry of notify_body may be picked; notify_title needs at least as many.
            int pos = new Random().nextInt(strings.length);
            // Main Notification Icon
            mBuilder.setSmallIcon(R.drawable.app_noti);
            int soundId = 1;
            // The two-argument setSmallIcon also sets the icon drawable's level, here 1.
            mBuilder.setSmallIcon(R.drawable.app_noti, soundId);
            mBuilder.setContentTitle(body[pos]);
            // Intent triggered when Notification is tapped
            mBuilder.setContentIntent(resultPendingIntent);
            // high priority
            mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
            // Secondary Notification content
            mBuilder.setContentText(strings[pos]);
            // The first value is the delay before vibrating, then on and off alternate: wait 1000
            // ms, buzz, pause, buzz, pause.
            long[] pattern = new long[]{1000, 1000, 1000, 1000, 1000};
            mBuilder.setVibrate(pattern);
            // Only the default sound comes from the system defaults, because vibration is set by
            // the pattern above.
            mBuilder.setDefaults(Notification.DEFAULT_SOUND);
            mBuilder.setAutoCancel(true);
            Bitmap largeIcon = BitmapFactory.decodeResource(contextRC.getApplicationContext().getResources(), R.mipmap.ic_launcher);
            mBuilder.setLargeIcon(largeIcon);
            if (mNotifyManager != null) {
                // Reminders use id 1, apart from the welcome notification's 8888. Both can show
                // together, and each new reminder replaces the previous one.
                mNotifyManager.notify(DEFAULT_ID + 1, mBuilder.build());
            }
        }

        // Checked for every alarm, daily ones included; among the methods here, only setAlarm sets
        // this extra.
        boolean isOneTimeReminder = intent.getBooleanExtra("ONE_TIME", false);

        if (isOneTimeReminder) {
            Log.d("HAHA", "onReceive one time notification!!!");
            Map<String, Object> inputData = new HashMap<>();
            // Falls back to DEFAULT_ID, 0, when the extra is missing.
            inputData.put("REMINDER_ID", intent.getIntExtra("ID_ONE_TIME", DEFAULT_ID));
            Data data = new Data.Builder().putAll(inputData).build();

            WorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(ReminderWorker.class);
            requestBuilder.setInputData(data);
            OneTimeWorkRequest workRequest = (OneTimeWorkRequest) requestBuilder.build();

            WorkManager workQueueManager = WorkManager.getInstance(contextRC);
            List requests = Collections.singletonList(workRequest);
            // APPEND_OR_REPLACE queues this after any pending work in reminder_queue. If that
            // chain failed or was cancelled, it starts a new one instead.
            workQueueManager.enqueueUniqueWork("reminder_queue", ExistingWorkPolicy.APPEND_OR_REPLACE, requests);
        } else {
            Log.d("HAHA", "onReceive repeat notification!!!");

        }


        if (wakeLock != null) {
            wakeLock.release();
        }
    }
}

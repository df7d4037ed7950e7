/*
 * On a boot broadcast, enqueues a one-time ReminderSetWorker job through WorkManager; other
 * actions and a null action are ignored. AlarmReceiver enables this receiver when a repeating
 * reminder is set and disables it on cancel.
 */
package com.altevan.yoga.yogaforbeginners.receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.preference.PreferenceManager;
import androidx.work.OneTimeWorkRequest;

import com.altevan.yoga.yogaforbeginners.utils.ReminderSetWorker;

import java.util.Collections;

import androidx.work.WorkManager;

public class BootReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.d("HAHA1", "restart alarm");

        if (action != null) {
            // QUICKBOOT_POWERON is a fast-boot action that some devices send instead of
            // BOOT_COMPLETED.
            if (action.equals("android.intent.action.BOOT_COMPLETED") || action.equals("android.intent.action.QUICKBOOT_POWERON")) {

                @SuppressLint("CommitPrefEdits")
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();

                OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(ReminderSetWorker.class).build();
                WorkManager.getInstance(context).enqueue(Collections.singletonList(workRequest));
            }
        }
    }
}

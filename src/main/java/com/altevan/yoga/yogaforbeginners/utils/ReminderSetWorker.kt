/*
 * Rebuilds alarms from the stored reminders: each active row's date and time become a Calendar,
 * repeating rows get a repeating alarm and one-time rows an alarm only if still ahead, then the
 * daily reminder is saved again unless it is switched off.
 */
package com.altevan.yoga.yogaforbeginners.utils

import android.content.Context
import androidx.preference.PreferenceManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import callbacks.ReminderSaveTask
import com.altevan.yoga.yogaforbeginners.receiver.AlarmReceiver
import data.ReminderDao
import model.RepeatType
import java.util.Calendar

/** After a reboot: sets the alarms of the active reminders again, and the daily one while it is on. */
class ReminderSetWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        val alarmReceiver = AlarmReceiver()
        for (reminder in ReminderDao(applicationContext).allReminders) {
            if (reminder.active != "true") continue
            val date = reminder.date.split("/")
            val time = reminder.time.split(":")
            val calendar = Calendar.getInstance()
            // Day, month and year, then hour and minute, are taken by position: day 5 of month 3
            // at 07:30 sets month index 2, as Calendar months start at 0. A part that is missing
            // or not a number throws and ends the work.
            calendar.set(date[2].toInt(), date[1].toInt() - 1, date[0].toInt(), time[0].toInt(), time[1].toInt(), 0)
            if (reminder.repeat == "true") {
                val interval = reminder.repeatNo.toLong() * RepeatType.fromKey(reminder.repeatType).millis
                alarmReceiver.setRepeatAlarm(applicationContext, calendar, reminder.id, interval)
            } else if (calendar.timeInMillis > System.currentTimeMillis()) {
                alarmReceiver.setAlarm(applicationContext, calendar, reminder.id)
            }
        }
        // Treated as on when it was never written.
        if (PreferenceManager.getDefaultSharedPreferences(applicationContext).getBoolean("IS_REMIND_DAILY", true)) {
            ReminderSaveTask(applicationContext, 9).run()
        }
        return Result.success()
    }
}

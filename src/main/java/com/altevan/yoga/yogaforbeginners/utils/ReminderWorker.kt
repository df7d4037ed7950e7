/*
 * Sets the row named by the REMINDER_ID input to inactive.
 */
package com.altevan.yoga.yogaforbeginners.utils

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import data.ReminderDao

/** A one-time reminder has fired: it is no longer active, so a reboot does not set it again. */
class ReminderWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        val dao = ReminderDao(applicationContext)
        // Without the input the id reads 0; AUTOINCREMENT ids start at 1, so no row is found.
        val reminder = dao.getReminder(inputData.getInt("REMINDER_ID", 0))
        if (reminder != null) {
            reminder.active = "false"
            dao.updateReminder(reminder)
        }
        // Reports success even when no row matched.
        return Result.success()
    }
}

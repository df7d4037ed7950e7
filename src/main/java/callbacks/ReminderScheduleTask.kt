/*
 * Reads the add screen's fabState, repeatEnabled, calendar and interval only when run, so they
 * must be set before it runs; a new AlarmReceiver schedules the alarm.
 */
package callbacks

import com.altevan.yoga.yogaforbeginners.activity.ui.reminder.ReminderAddActivity
import com.altevan.yoga.yogaforbeginners.receiver.AlarmReceiver

/** Sets the alarm of the reminder just stored under id, while it is active. */
class ReminderScheduleTask(
  @JvmField val activity: ReminderAddActivity,
  @JvmField val id: Int,
) : Runnable {
  override fun run() {
    if (activity.fabState == "true") {
      // Any value but "true" gives a one-time alarm.
      if (activity.repeatEnabled == "true") {
        AlarmReceiver().setRepeatAlarm(activity.applicationContext, activity.calendar, id, activity.interval)
      } else {
        AlarmReceiver().setAlarm(activity.applicationContext, activity.calendar, id)
      }
    }
  }
}

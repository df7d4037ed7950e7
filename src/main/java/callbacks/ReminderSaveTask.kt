/*
 * Schedules reminder alarms as a Runnable whose kind picks the job. Kind 0 reads the edit screen's
 * state and sets a single or repeating alarm for its reminder through AlarmReceiver. Every other
 * kind creates the notification channel, sets the daily repeating broadcast at DAILY_HOUR and
 * enables BootReceiver. On Android 13 and later, an activity without the notification permission
 * only asks for it and returns.
 */
package callbacks

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.altevan.yoga.yogaforbeginners.activity.ui.reminder.ReminderEditActivity
import com.altevan.yoga.yogaforbeginners.receiver.AlarmReceiver
import com.altevan.yoga.yogaforbeginners.receiver.BootReceiver
import java.util.Calendar

// kind 0: the edited reminder's alarm (ReminderEditActivity); kind 9: the daily reminder
// (a Context: YogaActivity, or the boot worker's application)
class ReminderSaveTask(
  @JvmField val target: Any?,
  @JvmField val kind: Int,
) : Runnable {
  override fun run() {
    when (kind) {
      0 -> {
        val activity = target as ReminderEditActivity
        // An inactive reminder keeps no alarm; its old one was cancelled in saveReminder.
        if (activity.fabState == "true") {
          // Both values are strings; anything but "true" gives a one-time alarm at
          // activity.calendar.
          if (activity.repeatState == "true") {
            activity.alarmReceiver.setRepeatAlarm(activity.applicationContext, activity.calendar, activity.reminderId, activity.repeatIntervalMillis)
          } else {
            activity.alarmReceiver.setAlarm(activity.applicationContext, activity.calendar, activity.reminderId)
          }
        }
      }
      else -> {
        // Every kind but 0 arrives here, so target must then be a Context.
        val context = target as Context
        val permission = Manifest.permission.POST_NOTIFICATIONS
        // Only an activity can ask for the permission; any other context, such as the application,
        // goes on and schedules without asking.
        if (Build.VERSION.SDK_INT >= 33 && context is Activity &&
          ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED
        ) {
          // The screen runs this kind again when the permission is granted (request 6789).
          context.runOnUiThread { ActivityCompat.requestPermissions(context, arrayOf(permission), 6789) }
          return
        }
        // The welcome notification posts on this channel.
        NotificationManagerCompat.from(context).createNotificationChannel(
          NotificationChannelCompat.Builder("default", NotificationManagerCompat.IMPORTANCE_HIGH)
            .setName("Default").setDescription("Default Notification Channel").build()
        )
        val intent = Intent(context, AlarmReceiver::class.java).putExtra("DAILY_TIME", true)
        // Reminder alarms use request codes id * 10, so 1 is the daily one's alone.
        val pendingIntent = PendingIntent.getBroadcast(
          context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Starts from now in the device's time zone and keeps today's date, changing only the time
        // of day.
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = DAILY_HOUR
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        // Example: at 09:30 today's 08:00 has passed, so the first alarm is tomorrow at 08:00; at
        // 07:00 it is today.
        if (calendar.timeInMillis <= System.currentTimeMillis()) {
          calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Inexact, so the system may shift each daily delivery; an equal PendingIntent replaces an
        // earlier schedule instead of adding a second one.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, AlarmManager.INTERVAL_DAY, pendingIntent)
        // Lets BootReceiver set it again after a reboot.
        context.packageManager.setComponentEnabledSetting(
          ComponentName(context, BootReceiver::class.java),
          PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP
        )
      }
    }
  }

  companion object {
    /**
     * Hour of day, 0 to 23, in the device's time zone.
     */
    const val DAILY_HOUR = 8
  }
}

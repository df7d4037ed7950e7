package callbacks

import android.widget.Toast
import com.altevan.yoga.yogaforbeginners.R
import com.altevan.yoga.yogaforbeginners.activity.ui.reminder.ReminderAddActivity
import data.ReminderDao
import java.util.Calendar
import model.ReminderItem

// kind selects which target type this task was created for
class TaskRunnable(
  @JvmField val target: Any?,
  @JvmField val kind: Int,
) : Runnable {
  override fun run() {
    when (kind) {
      0 -> {
        val reminderAddActivity = target as ReminderAddActivity
        val dataBaseHandler = ReminderDao(reminderAddActivity)

        val remindSaveData = ReminderItem()
        remindSaveData.title = reminderAddActivity.title
        remindSaveData.active = reminderAddActivity.fabState
        remindSaveData.repeatNo = reminderAddActivity.repeatCount
        remindSaveData.repeat = reminderAddActivity.repeatEnabled
        remindSaveData.time = reminderAddActivity.timeText
        remindSaveData.repeatType = reminderAddActivity.repeatType.key
        remindSaveData.date = reminderAddActivity.dateText
        remindSaveData.note = "user"
        remindSaveData.programId = -1

        // The reminder is stored first, because the id it returns is what the schedule task works
        // with.
        val id = dataBaseHandler.addReminder(remindSaveData)
        // The prefix decrement changes the stored month field itself, not only the value written
        // here.
        reminderAddActivity.calendar[Calendar.MONTH] = --reminderAddActivity.month
        reminderAddActivity.calendar[Calendar.YEAR] = reminderAddActivity.year
        reminderAddActivity.calendar[Calendar.DAY_OF_MONTH] = reminderAddActivity.dayOfMonth
        reminderAddActivity.calendar[Calendar.HOUR_OF_DAY] = reminderAddActivity.hour
        reminderAddActivity.calendar[Calendar.MINUTE] = reminderAddActivity.minute
        // Seconds are zeroed so the reminder fires on the whole minute.
        reminderAddActivity.calendar[Calendar.SECOND] = 0

        // repeat interval in milliseconds
        try {
          // The Long literals make each product a Long, so large counts do not overflow Int.
          // "MONTH" counts as 30 days. For example, count "5" with HOUR gives 18,000,000 ms. A
          // non-numeric count is only logged, and interval keeps its previous value.
          when (reminderAddActivity.repeatType.name) {
            "MINUTE" -> reminderAddActivity.interval = Integer.parseInt(reminderAddActivity.repeatCount) * 60000L
            "HOUR" -> reminderAddActivity.interval = Integer.parseInt(reminderAddActivity.repeatCount) * 3600000L
            "DAY" -> reminderAddActivity.interval = Integer.parseInt(reminderAddActivity.repeatCount) * 86400000L
            "WEEK" -> reminderAddActivity.interval = Integer.parseInt(reminderAddActivity.repeatCount) * 604800000L
            "MONTH" -> reminderAddActivity.interval = Integer.parseInt(reminderAddActivity.repeatCount) * 2592000000L
          }
        } catch (e: Exception) {
          e.printStackTrace()
        }

        reminderAddActivity.taskRunner.execute(ReminderScheduleTask(reminderAddActivity, id))
        // The toast and the screen's close run on the main thread.
        reminderAddActivity.runOnUiThread {
        Toast.makeText(reminderAddActivity.applicationContext, reminderAddActivity.getString(R.string.saved_reminder), Toast.LENGTH_SHORT).show()
        reminderAddActivity.onBackPressed()
        }
      }
    }
  }
}

package callbacks

import android.content.Context
import android.media.MediaCodec
import android.view.View
import android.widget.Toast
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.I_2
import androidx.work.multiprocess.RemoteCoroutineWorker
import background.DeferredAction
import com.altevan.yoga.yogaforbeginners.activity.ui.reminder.ReminderAddActivity
import com.vungle.ads.K_2
import com.vungle.ads.`K_2$b`
import com.vungle.ads.internal.`b_2$a`
import com.vungle.ads.t_2
import com.vungle.ads.`t_2$a`
import database.DatabaseHandler
import executors.ProfileWriteExecutor
import futures.AbstractFuture
import handlers.PendingCallback
import installations.Installations
import messaging.PreferencesQueue
import models.ReminderData
import java.util.ArrayList

// kind selects which target type this task was created for
class TaskRunnable(
  @JvmField val target: Any?,
  @JvmField val kind: Int,
) : Runnable {
  override fun run() {
    when (kind) {
      0 -> {
        val reminderAddActivity = target as ReminderAddActivity
        val dataBaseHandler = DatabaseHandler(reminderAddActivity)

        val category = reminderAddActivity.category
        val notification = reminderAddActivity.notification
        val every = reminderAddActivity.every
        val type = reminderAddActivity.type
        val time = reminderAddActivity.time
        val repeat = reminderAddActivity.repeatUnit.key
        val days = reminderAddActivity.days
        val remindSaveData = ReminderData(0)
        remindSaveData.category = category
        remindSaveData.notification = notification
        remindSaveData.every = every
        remindSaveData.type = type
        remindSaveData.time = time
        remindSaveData.repeat = repeat
        remindSaveData.days = days
        remindSaveData.createdBy = "user"
        remindSaveData.scheduleId = -1

        // The reminder is stored first, because the id it returns is what the schedule task works
        // with.
        val id = dataBaseHandler.insertReminder(remindSaveData)
        // The prefix decrement changes the stored month field itself, not only the value written
        // here.
        reminderAddActivity.calendar[2] = --reminderAddActivity.month
        reminderAddActivity.calendar[1] = reminderAddActivity.year
        reminderAddActivity.calendar[5] = reminderAddActivity.day
        reminderAddActivity.calendar[11] = reminderAddActivity.hour
        reminderAddActivity.calendar[12] = reminderAddActivity.minute
        // Seconds are zeroed so the reminder fires on the whole minute.
        reminderAddActivity.calendar[13] = 0

        // repeat interval in milliseconds
        try {
          // The Long literals make each product a Long, so large counts do not overflow Int.
          // "MONTH" counts as 30 days. For example, time "5" with HOUR gives 18,000,000 ms. A
          // non-numeric time is only logged, and interval keeps its previous value.
          when (reminderAddActivity.repeatUnit.name) {
            "MINUTE" -> reminderAddActivity.interval = Integer.parseInt(reminderAddActivity.time) * 60000L
            "HOUR" -> reminderAddActivity.interval = Integer.parseInt(reminderAddActivity.time) * 3600000L
            "DAY" -> reminderAddActivity.interval = Integer.parseInt(reminderAddActivity.time) * 86400000L
            "WEEK" -> reminderAddActivity.interval = Integer.parseInt(reminderAddActivity.time) * 604800000L
            "MONTH" -> reminderAddActivity.interval = Integer.parseInt(reminderAddActivity.time) * 2592000000L
          }
        } catch (e: Exception) {
          e.printStackTrace()
        }

        reminderAddActivity.taskExecutor.execute(ReminderScheduleTask(reminderAddActivity, id))
        Toast.makeText(reminderAddActivity.applicationContext, reminderAddActivity.getString(2132017831), Toast.LENGTH_SHORT).show()
        reminderAddActivity.onBackPressed()
      }
      1 -> {
        val worker = target as RemoteCoroutineWorker
        // A cancelled result future is passed on to g.
        if (worker.h.value is AbstractFuture.Cancellation) {
          worker.g.cancel(null)
        }
      }
      2 -> DeferredAction.perform(target as DeferredAction)
      3 -> (target as Installations).refreshRegistration()
      4 -> {
        val t = target as PreferencesQueue
        // The lock stops items from changing while they are serialized.
        synchronized(t.items) {
          val editor = t.preferences.edit()
          val key = t.queueName
          val builder = StringBuilder()
          // Every item is followed by the separator, so items a and b with "," give "a,b,".
          for (item in t.items) {
            builder.append(item)
            builder.append(t.separator)
          }
          // commit writes synchronously before the lock is released.
          editor.putString(key, builder.toString()).commit()
        }
      }
      5 -> {
        val pool = ProfileWriteExecutor()
        val completer = androidx.profileinstaller.c_2.a
        androidx.profileinstaller.c_2.b(target as Context, pool, completer, false)
      }
      6 -> {
        val helper = target as ContentLoadingProgressBar
        helper.visibility = 8
      }
      7 -> {
        @Suppress("UNCHECKED_CAST")
        val views = target as ArrayList<View>
        I_2.c(views, 4)
      }
      8 -> (target as MediaCodec).start()
      9 -> `t_2$a`.c(target as t_2)
      10 -> `K_2$b`.e(target as K_2)
      11 -> `b_2$a`.f(target as com.vungle.ads.internal.b_2)
      12 -> com.vungle.ads.internal.presenter.e_2.d(target as com.vungle.ads.internal.presenter.e_2)
      else -> PendingCallback.dispatch(target as PendingCallback)
    }
  }
}

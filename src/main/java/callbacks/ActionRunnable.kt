/*
 * Runs one of two deferred actions chosen by kind. Kind 0 saves the reminder on a
 * ReminderEditActivity, and any other kind queues ActivityAction 4 on a YogaActivity's alarm
 * scheduler. The target must match the kind or the cast throws.
 */
package callbacks

import actions.ActivityAction
import com.altevan.yoga.yogaforbeginners.activity.YogaActivity
import com.altevan.yoga.yogaforbeginners.activity.ui.reminder.ReminderEditActivity

// kind selects which target type this task was created for
class ActionRunnable(
  @JvmField val target: Any?,
  @JvmField val kind: Int,
) : Runnable {
  override fun run() {
    when (kind) {
      0 -> (target as ReminderEditActivity).saveReminder()
      else -> {
        val yogaActivity = target as YogaActivity
        yogaActivity.alarmScheduler!!.execute(ActivityAction(yogaActivity, 4))
      }
    }
  }
}

/*
 * A Runnable that posts the welcome notification: run casts target to YogaActivity, whatever kind
 * holds, and passes it to AlarmReceiver.showNotification.
 */
package actions

import com.altevan.yoga.yogaforbeginners.activity.YogaActivity
import com.altevan.yoga.yogaforbeginners.receiver.AlarmReceiver

// kind selects which target type this task was created for; the app uses kind 4 only
class ActivityAction(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        // Kind 4, the main menu's "generate": posts the welcome notification.
        AlarmReceiver.showNotification(target as YogaActivity)
    }
}

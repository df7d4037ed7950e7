/*
 * Runs one Health Connect step on the done screen, chosen by kind.
 */
package health

import com.altevan.yoga.yogaforbeginners.activity.DoneActivity

/**
 * A Health Connect step of the done screen: 3 asks for the permissions (heart tapped), 4 checks
 * them when the screen opens, if the user turned Health Connect on before.
 */
class HealthConnectAction(private val activity: DoneActivity, private val kind: Int) : Runnable {
    override fun run() {
        // Does nothing while the screen has no manager.
        val manager = activity.healthConnectManager ?: return
        // Kinds other than 3 and 4 do nothing.
        when (kind) {
            3 -> manager.requestPermissions()
            4 -> if (activity.prefs!!.isHealthConnectEnabled) manager.checkPermissions()
        }
    }
}

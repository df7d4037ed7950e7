// Stand-in for the PremiumHelper SDK's next-screen hook (not served): runs its action once, when another screen
// than the named one resumes, then unregisters itself.
package g8

import android.app.Activity
import android.app.Application
import android.os.Bundle

class c_2(private val from: Activity, private val activityName: String?, private val action: Runnable) :
    Application.ActivityLifecycleCallbacks {

    override fun onActivityResumed(activity: Activity) {
        if (activity.javaClass.simpleName != activityName) {
            from.application.unregisterActivityLifecycleCallbacks(this)
            action.run()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}

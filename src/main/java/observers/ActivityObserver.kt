/*
 * Whatever value arrives, null included, this clears the main screen's loading flag. The target
 * must be a YogaActivity whose viewModel is set.
 */
package observers

import androidx.lifecycle.Observer
import com.altevan.yoga.yogaforbeginners.activity.YogaActivity

// kind selects which target type this observer was created for; the app uses kind 2 only
class ActivityObserver(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Kind 2: the explore data arrived, so the main screen stops loading.
        (target as YogaActivity).viewModel!!.loading.value = false
    }
}

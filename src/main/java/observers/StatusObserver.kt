/*
 * Ignores every value, so observing with it only keeps the loading LiveData active.
 */
package observers

import androidx.lifecycle.Observer

/**
 * Observer of the main screen's loading flag (kind 1). It captures nothing, so it changes no view;
 * what it did beyond that is not recoverable. The tabs show the flag themselves.
 */
class StatusObserver(@JvmField val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
    }
}

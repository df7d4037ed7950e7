/*
 * Empty observer: observing with it keeps the list's LiveData active while every update is
 * ignored.
 */
package reminder

import androidx.lifecycle.Observer
import model.ReminderItem

// kind 0: the add screen's list; that screen shows no list, so a change needs nothing done
class ReminderListChangeObserver(@JvmField val kind: Int) : Observer<List<ReminderItem>> {
    override fun onChanged(value: List<ReminderItem>) {}
}

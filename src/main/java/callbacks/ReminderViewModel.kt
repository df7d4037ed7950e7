/*
 * Keeps the list state in LiveData so it outlives configuration changes; reminders starts unset
 * and selectionMode starts false.
 */
package callbacks

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import model.ReminderItem

/** The reminder list screen's rows and whether rows are being picked for deletion. */
class ReminderViewModel : ViewModel() {
    val reminders = MutableLiveData<List<ReminderItem>>()
    val selectionMode = MutableLiveData(false)
}

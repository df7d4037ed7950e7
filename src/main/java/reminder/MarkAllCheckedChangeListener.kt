/*
 * Checkbox handler that copies the box's state to every row at once.
 */
package reminder

import android.widget.CompoundButton
import com.altevan.yoga.yogaforbeginners.activity.ui.reminder.ReminderActivity

/** The mark-all checkbox checks or unchecks every row. */
class MarkAllCheckedChangeListener(private val activity: ReminderActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val adapter = activity.reminderAdapter
        // Every existing slot takes the box's state, then the whole list redraws so each row's
        // checkbox shows it.
        adapter.checkedItems.fill(isChecked)
        adapter.notifyDataSetChanged()
    }
}

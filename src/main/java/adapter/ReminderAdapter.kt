/*
 * Binds each ReminderItem into a row with its title, date and time, repeat summary and active
 * icon; the repeat and active flags are strings that count only when they equal "true".
 * selectionMode and checkedItems are set by the owner. A long press only writes the view model's
 * selectionMode, and a tap either toggles the row's checkbox or opens ReminderEditActivity with
 * the reminder's id.
 */
package adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.altevan.yoga.yogaforbeginners.R
import com.altevan.yoga.yogaforbeginners.activity.ui.reminder.ReminderActivity
import com.altevan.yoga.yogaforbeginners.activity.ui.reminder.ReminderEditActivity
import model.ReminderItem
import model.RepeatType

/**
 * One row per reminder. A long press starts selection mode, where each row shows a checkbox bound
 * to checkedItems; otherwise a tap opens the reminder for editing.
 */
class ReminderAdapter(private val activity: ReminderActivity) : RecyclerView.Adapter<ReminderAdapter.Holder>() {
    @JvmField val items = ArrayList<ReminderItem>()
    /**
     * One entry per row by position; it must be at least as long as items, or binding throws.
     */
    @JvmField var checkedItems = BooleanArray(0)
    @JvmField var selectionMode = false

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.reminder_row_title)!!
        val dateTime: TextView = view.findViewById(R.id.reminder_row_date_time)!!
        val repeat: TextView = view.findViewById(R.id.reminder_row_repeat)!!
        val active: ImageView = view.findViewById(R.id.reminder_row_active)!!
        val check: CheckBox = view.findViewById(R.id.reminder_row_check)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_reminder, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        holder.dateTime.text = "${item.date} ${item.time}"
        // Example: repeatNo 2 reads as the Every string, then 2, a space, the repeat type's name
        // and (s).
        holder.repeat.text = if (item.repeat == "true") {
            activity.getString(R.string.Every) + item.repeatNo + " " +
                activity.getString(RepeatType.fromKey(item.repeatType).stringResId) + "(s)"
        } else {
            activity.getString(R.string.Repeat_Off)
        }
        holder.active.setImageResource(if (item.active == "true") R.drawable.ic_thumb_on_alt else R.drawable.ic_thumb_off_alt)
        holder.check.visibility = if (selectionMode) View.VISIBLE else View.GONE
        // The listener is removed first so setting isChecked on a recycled view does not write the
        // old row's state into checkedItems.
        holder.check.setOnCheckedChangeListener(null)
        holder.check.isChecked = checkedItems[position]
        holder.check.setOnCheckedChangeListener { _, checked -> checkedItems[position] = checked }
        holder.itemView.setOnLongClickListener {
            // Only the view model flag changes here; this adapter's selectionMode stays as it is
            // until the owner sets it.
            activity.reminderViewModel.selectionMode.value = true
            true
        }
        holder.itemView.setOnClickListener {
            if (selectionMode) {
                // toggle fires the checked listener above, so checkedItems follows the tap.
                holder.check.toggle()
            } else {
                activity.startActivity(Intent(activity, ReminderEditActivity::class.java).putExtra("Reminder_ID", item.id))
            }
        }
    }
}

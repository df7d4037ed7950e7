/*
 * Shows the stored workout history in a plain two-line list. onCreate opens WorkoutRecords, loads
 * every workout once and closes it, then hands that list to HistoryAdapter, which binds each
 * HistoryItem to a stock Android two-line row.
 */
package com.altevan.yoga.yogaforbeginners.activity.ui.history

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.BaseEdgeToEdgeActivity
import com.altevan.yoga.yogaforbeginners.R
import com.altevan.yoga.yogaforbeginners.model.HistoryItem
import reporting.WorkoutRecords

/** The recorded workouts, newest first: title, then date, time taken and kcal. */
class HistoryActivity : BaseEdgeToEdgeActivity() {
    override fun getLayoutResId(): Int = R.layout.activity_history

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = findViewById<RecyclerView>(R.id.rc_history)!!
        list.layoutManager = LinearLayoutManager(this)
        // use closes the records right after loadWorkouts returns, so the adapter holds a snapshot
        // taken when the screen is created; workouts saved later appear only when the activity is
        // created again.
        list.adapter = HistoryAdapter(WorkoutRecords(this).use { it.loadWorkouts() })
    }

    class HistoryAdapter(private val items: List<HistoryItem>) : RecyclerView.Adapter<HistoryAdapter.Holder>() {
        class Holder(view: View) : RecyclerView.ViewHolder(view)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
        )

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            val context = holder.itemView.context
            holder.itemView.findViewById<TextView>(android.R.id.text1)!!.text = item.title
            /**
             * status holds seconds and is split into minutes and seconds, so 125 gives 2 and 5;
             * the date follows the device's date format.
             */
            holder.itemView.findViewById<TextView>(android.R.id.text2)!!.text = context.getString(
                R.string.history_details,
                DateFormat.getDateFormat(context).format(item.startTime),
                item.status / 60, item.status % 60, item.progress
            )
        }

        override fun getItemCount() = items.size
    }
}

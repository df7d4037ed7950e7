/*
 * Lists a workout's actions, each with its exercise name looked up through exerciseMap and its
 * seconds shown as minutes and seconds. When collapsed is true, rows show a drag handle, and a tap
 * opens the screen's shared edit dialog primed with that row's seconds. The dialog's answer goes
 * to the outer listener and redraws the row. onRowMoved swaps actions inside workoutData itself,
 * so the order on screen is the data's order.
 */
package adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.altevan.yoga.yogaforbeginners.R
import com.altevan.yoga.yogaforbeginners.activity.ui.preview.PreviewActivity
import com.altevan.yoga.yogaforbeginners.customui.DialogEditWorkout
import data.WorkoutData
import java.util.Collections
import util.AppUtils

/**
 * The day's exercises with their times. While collapsed (editing), a tap edits an exercise's seconds
 * and a long press drags it.
 */
class ExerciseAdapter(
    private val context: Context,
    private val activity: PreviewActivity,
    private val workoutData: WorkoutData,
    private val listener: DialogEditWorkout.OnTimeChangedListener
) : RecyclerView.Adapter<ExerciseAdapter.Holder>() {

    /**
     * Read only while binding, so rows already bound keep the old handle state until they are
     * bound again.
     */
    var collapsed = false

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tvExerciseName)!!
        val time: TextView = view.findViewById(R.id.tvExerciseTime)!!
        val drag: View = view.findViewById(R.id.ivDrag)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_exercise, parent, false))

    override fun getItemCount(): Int = workoutData.actions.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val action = workoutData.actions[position]
        val exercise = workoutData.exerciseMap[action.actionId]
        holder.name.text = AppUtils.getLocalizedValue(context, "position", exercise?.name)
        // Example: 125 seconds gives 02:05.
        holder.time.text = String.format("%02d:%02d", action.time / 60, action.time % 60)
        holder.drag.visibility = if (collapsed) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            // isAdded stops a quick second tap from showing the one shared dialog twice.
            if (collapsed && !activity.dialog.isAdded) {
                // The position is read at tap time, not captured at bind, because moved rows are
                // not bound again.
                val index = holder.bindingAdapterPosition
                activity.actionIndex = index
                activity.dialog.arguments = Bundle().apply { putInt("TIME", workoutData.actions[index].time) }
                activity.dialog.listener = object : DialogEditWorkout.OnTimeChangedListener {
                    override fun onTimeChanged(time: Int) {
                        listener.onTimeChanged(time)
                        notifyItemChanged(index)
                    }
                }
                activity.dialog.show(activity.supportFragmentManager, "EDIT")
            }
        }
    }

    /**
     * Changes workoutData.actions in place, so later binds and taps read the new order.
     */
    fun onRowMoved(from: Int, to: Int) {
        Collections.swap(workoutData.actions, from, to)
        notifyItemMoved(from, to)
    }
}

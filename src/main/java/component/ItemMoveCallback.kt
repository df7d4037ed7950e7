/*
 * Lets ItemTouchHelper drag rows up or down after a long press and never swipe them, passing each
 * step of a drag to adapter.onRowMoved.
 */
package component

import adapter.ExerciseAdapter
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/** Drag to reorder the day's exercises, while the adapter allows editing. */
class ItemMoveCallback(private val adapter: ExerciseAdapter) : ItemTouchHelper.Callback() {
    override fun isLongPressDragEnabled(): Boolean = adapter.collapsed

    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Called once per row passed: dragging row 0 down to 2 calls onRowMoved(0, 1), then (1,
        // 2).
        adapter.onRowMoved(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        // true tells ItemTouchHelper that the move was made.
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
}

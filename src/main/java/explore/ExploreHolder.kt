/*
 * Fills one category row: the category's program references are resolved through the
 * ExploreObject, its name is shown, "more" hands over the full list, and each shown program gets a
 * tappable row from programRow.
 */
package explore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.altevan.yoga.yogaforbeginners.R
import com.altevan.yoga.yogaforbeginners.retrofit.Category
import com.altevan.yoga.yogaforbeginners.retrofit.ExploreObject
import com.altevan.yoga.yogaforbeginners.retrofit.ProgramList

/** One category of the explore list: its name, "more", and its first programs. */
class ExploreHolder(@JvmField val itemView: View) {

    interface ExploreListener {
        fun openExploreDetail(title: String, list: List<ProgramList>)
        fun openProgram(program: ProgramList?)
    }

    fun bind(category: Category, explore: ExploreObject, listener: ExploreListener) {
        // Resolved once, so "more" passes every program even when fewer rows are shown.
        val programs = explore.getProgram(category.programs)
        itemView.findViewById<TextView>(R.id.txt_category_name)!!.text = category.name
        itemView.findViewById<View>(R.id.txt_more)!!
            .setOnClickListener { listener.openExploreDetail(category.name, programs) }
        val container = itemView.findViewById<LinearLayout>(R.id.ln_programs)!!
        // numPreShow caps the rows: a cap of 3 with 8 programs shows 3, null shows all 8, a cap
        // above the size shows all, and a negative cap makes take throw.
        for (program in programs.take(category.numPreShow ?: programs.size)) {
            container.addView(programRow(container, program.name) { listener.openProgram(program) })
        }
    }

    companion object {
        /** A tappable row showing one name (programs here, in ExploreDetailActivity and in FocusFragment). */
        @JvmStatic
        fun programRow(parent: ViewGroup, name: String?, onClick: () -> Unit): View {
            // The root of item_program must be a TextView, or the cast throws.
            val row = LayoutInflater.from(parent.context).inflate(R.layout.item_program, parent, false) as TextView
            row.text = name
            row.setOnClickListener { onClick() }
            return row
        }
    }
}

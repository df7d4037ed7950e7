/*
 * Draws the home tab from the activity's YogaViewModel: status shows or hides a progress view, and
 * each data value rebuilds the list with one row per category.
 */
package explore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.altevan.yoga.yogaforbeginners.R
import main.YogaViewModel

/** The home tab: the explore data's categories with their programs. */
class ExploreFragment : Fragment(R.layout.fragment_explore) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val model = ViewModelProvider(requireActivity())[YogaViewModel::class.java]
        val progress = view.findViewById<View>(R.id.explore_progress)!!
        val list = view.findViewById<LinearLayout>(R.id.explore_list)!!
        model.status.observe(viewLifecycleOwner) { progress.visibility = if (it) View.VISIBLE else View.GONE }
        // Rows are cleared first, so each new value replaces the list rather than adding to it.
        model.data.observe(viewLifecycleOwner) { explore ->
            list.removeAllViews()
            // Null data or no categories leaves the list empty.
            val categories = explore?.explore?.category ?: return@observe
            // The host activity must implement ExploreListener, or this cast throws.
            val listener = requireActivity() as ExploreHolder.ExploreListener
            for (category in categories) {
                val row = LayoutInflater.from(view.context).inflate(R.layout.item_explore_category, list, false)
                ExploreHolder(row).bind(category, explore, listener)
                list.addView(row)
            }
        }
    }
}

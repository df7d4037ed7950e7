/*
 * Reads the navigation library's controller tag. The controller may be stored directly or inside a
 * WeakReference; a cleared reference or a missing tag gives null.
 */
package navigation

import android.view.View
import androidx.navigation.NavController
import java.lang.ref.WeakReference

/** The NavController a NavHostFragment set on this view, or null (kind 0). */
class ViewNavControllerFinder(@JvmField val kind: Int) : (View) -> NavController? {
    override fun invoke(view: View): NavController? =
        when (val tag = view.getTag(androidx.navigation.R.id.nav_controller_view_tag)) {
            is WeakReference<*> -> tag.get() as NavController?
            else -> tag as NavController?
        }
}

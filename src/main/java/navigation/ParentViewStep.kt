/*
 * Returns null when the parent is not a View, as at the root of a window.
 */
package navigation

import android.view.View

/** One step up the view tree: the view's parent when that is a View (kind 0). */
class ParentViewStep(@JvmField val kind: Int) : (View) -> View? {
    override fun invoke(view: View): View? = view.parent as? View
}

/*
 * A destination counts as top level when it, or any graph containing it, has an id in the set; a
 * nested graph's id therefore covers all its children.
 */
package navui

import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy

/** The destinations shown without an Up button (navigation-ui's AppBarConfiguration). */
class TopLevelDestinations(@JvmField val topLevelDestinations: Set<Int>) {
    fun isTopLevelDestination(destination: NavDestination): Boolean =
        destination.hierarchy.any { it.id in topLevelDestinations }
}

/*
 * Bottom-bar selection handler that navigates with tab-style options and tells the bar whether to
 * show the tapped item as selected.
 */
package util

import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import com.google.android.material.navigation.NavigationBarView

/**
 * Navigates to the destination of the tapped bottom navigation item, keeping one back stack per
 * tab (navigation-ui's onNavDestinationSelected). An activity destination starts its activity and
 * leaves the selection where it was.
 */
class NavItemSelectedListener(
    private val navController: NavController,
    @JvmField val kind: Int,
) : NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Pops to the graph's start destination, which stays, and saves the popped stack;
        // restoreState brings a tab's stack back, and singleTop avoids a second copy when the
        // current tab is tapped.
        val options = NavOptions.Builder().setLaunchSingleTop(true).setRestoreState(true)
            .setPopUpTo(navController.graph.findStartDestination().id, false, true).build()
        return try {
            navController.navigate(item.itemId, null, options)
            // True only if the new destination is the item or lies under it. An activity
            // destination leaves the current destination unchanged, so the result is false and the
            // bar keeps its selection.
            navController.currentDestination?.hierarchy?.any { it.id == item.itemId } == true
        } catch (e: IllegalArgumentException) {
            // An item id the graph does not know makes navigate throw, which is reported as not
            // selected.
            false
        }
    }
}

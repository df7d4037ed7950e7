/*
 * Registered on a NavController, it marks the matching menu item after each destination change. It
 * holds the view only weakly, so the listener does not keep the view alive.
 */
package navui

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.lang.ref.WeakReference

/** Checks the bottom navigation item of the current destination; drops itself once the view is gone. */
class BottomNavDestinationListener(
    private val viewReference: WeakReference<BottomNavigationView>,
    private val navController: NavController,
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val view = viewReference.get()
        // Once the view is collected, the next change unregisters this listener and does nothing
        // else.
        if (view == null) {
            navController.removeOnDestinationChangedListener(this)
            return
        }
        val menu = view.menu
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            // Matching the whole hierarchy checks an item whose id is a parent graph of the
            // destination. Items are only ever checked here, never unchecked.
            if (destination.hierarchy.any { it.id == item.itemId }) item.isChecked = true
        }
    }
}

/*
 * Registered on a NavController, it updates the activity's support action bar on every destination
 * change.
 */
package navui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.FloatingWindow
import androidx.navigation.NavController
import androidx.navigation.NavDestination

/** Keeps the action bar's title and Up button in step with the current destination. */
class ActionBarDestinationListener(
    private val activity: AppCompatActivity,
    private val configuration: TopLevelDestinations,
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // Dialogs and other floating destinations leave the action bar as the screen beneath set
        // it.
        if (destination is FloatingWindow) return
        val actionBar = activity.supportActionBar ?: return
        // A destination without a label keeps the previous title rather than clearing it.
        destination.label?.let { actionBar.title = it }
        // Up shows for every destination that is neither top level nor nested in a top-level
        // graph.
        actionBar.setDisplayHomeAsUpEnabled(!configuration.isTopLevelDestination(destination))
    }
}

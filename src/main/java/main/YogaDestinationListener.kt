/*
 * Checks on every destination change whether the launch intent asked for settings, and at most
 * once switches the bottom bar to that tab.
 */
package main

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.altevan.yoga.yogaforbeginners.R
import com.altevan.yoga.yogaforbeginners.activity.YogaActivity
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * A screen relaunched by a language change ("_go_to_settings") goes back to the settings tab,
 * once.
 */
class YogaDestinationListener(
    private val activity: YogaActivity,
    private val bottomNavigationView: BottomNavigationView,
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // goToSettings is checked first because the extra stays on the intent for every later
        // change.
        if (!activity.goToSettings && activity.intent.getBooleanExtra("_go_to_settings", false)) {
            activity.goToSettings = true
            // Posted, so the tab is selected after this callback returns.
            bottomNavigationView.post { bottomNavigationView.selectedItemId = R.id.navigation_notifications }
        }
    }
}

/*
 * Matches specs needing an unmetered network and tests the tracker's NetworkState, using the
 * inverse of the metered check.
 */
package app.constraints

import app.work.model.WorkSpec
import app.work.state.NetworkState
import app.work.trackers.ConstraintTracker
import android.os.Build
import androidx.work.NetworkType

/**
 * A [ConstraintController] for [NetworkType.UNMETERED].
 *
 */
class NetworkUnmeteredConstraint(tracker: ConstraintTracker) :
    ConstraintController(tracker) {
    override fun hasConstraint(workSpec: WorkSpec): Boolean {
        val requiredNetworkType = workSpec.constraints.a
        // TEMPORARILY_UNMETERED counts only from API level 30, so on API 29 a spec asking for it
        // returns false here.
        return requiredNetworkType == NetworkType.UNMETERED || (Build.VERSION.SDK_INT >= 30 &&
                requiredNetworkType == NetworkType.TEMPORARILY_UNMETERED)
    }

    override fun isConstraintMet(state: Any?): Boolean {
        val networkState = state as NetworkState
        // True when disconnected or metered, so only a connected unmetered network gives false.
        return !networkState.connected || networkState.metered
    }
}

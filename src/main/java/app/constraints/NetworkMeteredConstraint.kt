/*
 * Matches work specs whose required network type is METERED, and tests the tracker's NetworkState
 * against that requirement.
 */
package app.constraints

import app.work.model.WorkSpec
import app.work.state.NetworkState
import app.work.trackers.ConstraintTracker
import androidx.work.Logger
import androidx.work.NetworkType

/**
 * A [ConstraintController] for [NetworkType.METERED]
 *
 */
class NetworkMeteredConstraint(tracker: ConstraintTracker) :
    ConstraintController(tracker) {
    override fun hasConstraint(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.a == NetworkType.METERED
    }

    override fun isConstraintMet(state: Any?): Boolean {
        val networkState = state as NetworkState
        // True when disconnected or when the connection is not metered, so only a connected
        // metered network gives false; any state other than a NetworkState throws
        // ClassCastException.
        return !networkState.connected || !networkState.metered
    }

    companion object {
        private val TAG: String = Logger.tagWithPrefix("NetworkMeteredCtrlr")
    }
}

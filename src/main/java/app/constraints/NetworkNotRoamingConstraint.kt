/*
 * Matches work specs whose required network type is NOT_ROAMING, and tests the tracker's
 * NetworkState against that requirement.
 */
package app.constraints

import app.work.model.WorkSpec
import app.work.state.NetworkState
import app.work.trackers.ConstraintTracker
import androidx.work.Logger
import androidx.work.NetworkType

/**
 * A [ConstraintController] for [NetworkType.NOT_ROAMING].
 */
class NetworkNotRoamingConstraint(tracker: ConstraintTracker) :
    ConstraintController(tracker) {
    override fun hasConstraint(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.a == NetworkType.NOT_ROAMING
    }

    override fun isConstraintMet(state: Any?): Boolean {
        val networkState = state as NetworkState
        // Only a connected network that is not roaming gives false; losing either condition gives
        // true, and a state other than a NetworkState throws ClassCastException.
        return !networkState.connected || !networkState.notRoaming
    }

    companion object {
        private val TAG: String = Logger.tagWithPrefix("NetworkNotRoamingCtrlr")
    }
}

/*
 * Matches work specs whose required network type is CONNECTED, and judges the tracker's
 * NetworkState, which must be the state passed in.
 */
package app.constraints

import app.work.model.WorkSpec
import app.work.state.NetworkState
import app.work.trackers.ConstraintTracker
import androidx.work.NetworkType

/**
 * A [ConstraintController] for [NetworkType.CONNECTED].
 *
 */
class NetworkConnectedConstraint(tracker: ConstraintTracker) :
    ConstraintController(tracker) {
    override fun hasConstraint(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.a == NetworkType.CONNECTED
    }

    override fun isConstraintMet(state: Any?): Boolean {
        val networkState = state as NetworkState
        // True when the network is disconnected or not validated, so only a connected, validated
        // network gives false.
        return !networkState.connected || !networkState.validated
    }
}

/*
 * Ties the spec's `e` flag to a tracker whose state is a Boolean.
 */
package app.constraints

import app.work.model.WorkSpec
import app.work.trackers.ConstraintTracker

class StorageNotLowConstraint(tracker: ConstraintTracker) :
    ConstraintController(tracker) {
    override fun hasConstraint(workSpec: WorkSpec): Boolean {
        return workSpec.constraints.e
    }

    override fun isConstraintMet(state: Any?): Boolean {
        // True when the tracked Boolean is false; a null state makes the cast throw.
        return !(state as Boolean)
    }
}

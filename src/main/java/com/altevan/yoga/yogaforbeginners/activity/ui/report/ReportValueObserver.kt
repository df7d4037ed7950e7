/*
 * Writes the three report totals into their text views each time the IntArray changes.
 */
package com.altevan.yoga.yogaforbeginners.activity.ui.report

import androidx.lifecycle.Observer

/** Shows the totals: minutes, kcal and number of workouts. */
class ReportValueObserver(private val activity: ReportActivity) : Observer<IntArray> {
    override fun onChanged(value: IntArray) {
        // The array order is minutes, kcal, workouts; an array with fewer than three items throws.
        activity.mMinutes.text = value[0].toString()
        activity.mCalories.text = value[1].toString()
        activity.mWorkouts.text = value[2].toString()
    }
}

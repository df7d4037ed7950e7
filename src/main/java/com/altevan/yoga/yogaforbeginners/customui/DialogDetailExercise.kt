/*
 * Builds an OK-only alert from the exercise held by the shared workout view model.
 */
package com.altevan.yoga.yogaforbeginners.customui

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import util.AppUtils

/** The current exercise's name and description. */
class DialogDetailExercise : WorkoutDialog() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Read once at build time, so an open dialog keeps the exercise it opened with; a null
        // value leaves the title and message empty.
        val exercise = viewModel.workoutState.value
        return AlertDialog.Builder(requireContext())
            .setTitle(AppUtils.getLocalizedValue(requireContext(), "position", exercise?.name))
            .setMessage(exercise?.descriptions)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }
}

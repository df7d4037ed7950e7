/*
 * Resume has no handler, so its tap only dismisses the dialog and WorkoutDialog.onDismiss
 * unpauses.
 */
package com.altevan.yoga.yogaforbeginners.customui

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.altevan.yoga.yogaforbeginners.R

/** The workout is paused while this shows: Resume goes on, Quit leaves the workout. */
class PauseDialog : WorkoutDialog() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.paused)
            .setPositiveButton(R.string.resume, null)
            .setNegativeButton(R.string.quit) { _, _ ->
                resume = false
                // resume is cleared first so that the dismiss that follows leaves the workout
                // paused while the activity finishes.
                requireActivity().finish()
            }
            .create()
}

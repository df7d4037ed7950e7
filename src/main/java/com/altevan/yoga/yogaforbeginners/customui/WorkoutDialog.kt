/*
 * Base for dialogs over the workout: closing one unpauses the activity's WorkoutViewModel unless a
 * subclass has cleared resume first.
 */
package com.altevan.yoga.yogaforbeginners.customui

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import viewmodel.WorkoutViewModel

/** A dialog over the workout player, which resumes the workout when it closes. */
abstract class WorkoutDialog : DialogFragment() {
    var resume = true

    /**
     * Looked up on each access; the activity scope gives every fragment of the activity the same
     * instance.
     */
    val viewModel: WorkoutViewModel
        get() = ViewModelProvider(requireActivity())[WorkoutViewModel::class.java]

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (resume) viewModel.setPaused(false)
    }
}

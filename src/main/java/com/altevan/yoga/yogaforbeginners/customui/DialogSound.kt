/*
 * Shows a fixed OK-only notice built from the sound and sound_off strings, with no settings to
 * change; it shares WorkoutDialog as its base with the exercise detail dialog.
 */
package com.altevan.yoga.yogaforbeginners.customui

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.altevan.yoga.yogaforbeginners.R

/** Sound settings of the workout; the app plays no sound, so it only says so. */
class DialogSound : WorkoutDialog() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.sound)
            .setMessage(R.string.sound_off)
            .setPositiveButton(android.R.string.ok, null)
            .create()
}

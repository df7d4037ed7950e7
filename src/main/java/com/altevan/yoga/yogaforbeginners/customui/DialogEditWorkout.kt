/*
 * Shows a number field prefilled with the TIME argument and reports the typed value when OK is
 * tapped.
 */
package com.altevan.yoga.yogaforbeginners.customui

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.altevan.yoga.yogaforbeginners.R

/** Edits one exercise's seconds (argument "TIME") and hands the new value to the listener. */
class DialogEditWorkout : DialogFragment() {

    interface OnTimeChangedListener {
        fun onTimeChanged(time: Int)
    }

    var listener: OnTimeChangedListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val input = EditText(requireContext())
        input.inputType = InputType.TYPE_CLASS_NUMBER
        // A missing TIME key shows 0, and missing arguments throw.
        input.setText(requireArguments().getInt("TIME").toString())
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.edit_time)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                input.text.toString().toIntOrNull()?.let { listener?.onTimeChanged(it) }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }
}

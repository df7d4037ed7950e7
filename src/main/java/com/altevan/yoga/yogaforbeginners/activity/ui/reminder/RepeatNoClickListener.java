/*
 * Dialog callback for the reminder add screen: a non-blank entry becomes the activity's
 * repeatCount and refreshes both the count label and the summary line.
 */
package com.altevan.yoga.yogaforbeginners.activity.ui.reminder;

import android.content.DialogInterface;
import android.widget.EditText;

import com.altevan.yoga.yogaforbeginners.R;

/**
 * Applies the repeat count typed in the add screen's dialog; an empty entry changes nothing.
 */
public final class RepeatNoClickListener implements DialogInterface.OnClickListener {
    public final ReminderAddActivity activity;
    public final EditText input;

    public RepeatNoClickListener(ReminderAddActivity reminderAddActivity, EditText editText) {
        this.activity = reminderAddActivity;
        this.input = editText;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        String count = input.getText().toString().trim();
        // Only surrounding spaces are trimmed, so a field of spaces counts as blank and leaves
        // everything as it was.
        if (!count.isEmpty()) {
            activity.repeatCount = count;
            activity.mRepeatNoText.setText(count);
            // A count of 3 gives the Every string, then 3, a space, the current repeatType and
            // (s).
            activity.mRepeatText.setText(activity.getString(R.string.Every) + count + " " + activity.repeatType + "(s)");
        }
    }
}

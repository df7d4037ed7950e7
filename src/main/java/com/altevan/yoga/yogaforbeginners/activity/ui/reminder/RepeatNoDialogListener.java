/*
 * Dialog callback for the reminder edit screen, the counterpart of the add screen's listener, but
 * writing repeatNo and using the repeat_every string.
 */
package com.altevan.yoga.yogaforbeginners.activity.ui.reminder;

import android.content.DialogInterface;
import android.widget.EditText;

import com.altevan.yoga.yogaforbeginners.R;

/**
 * Applies the repeat count typed in the edit screen's dialog; an empty entry changes nothing.
 */
public final class RepeatNoDialogListener implements DialogInterface.OnClickListener {
    public final ReminderEditActivity activity;
    public final EditText input;

    public RepeatNoDialogListener(ReminderEditActivity reminderEditActivity, EditText editText) {
        this.activity = reminderEditActivity;
        this.input = editText;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        String count = input.getText().toString().trim();
        // A blank or all-space entry leaves repeatNo and both labels as they were.
        if (!count.isEmpty()) {
            activity.repeatNo = count;
            activity.mRepeatNoText.setText(count);
            // The new count is paired with the repeatType already set, so the type dialog and this
            // one can be used in either order.
            activity.mRepeatText.setText(activity.getString(R.string.repeat_every) + count + " " + activity.repeatType + "(s)");
        }
    }
}

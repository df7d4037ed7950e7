/*
 * Dialog callback for the reminder edit screen's type list: the tapped row index picks the
 * RepeatType, shows its label and rebuilds the summary with the current repeatNo.
 */
package com.altevan.yoga.yogaforbeginners.activity.ui.reminder;

import android.content.DialogInterface;

import com.altevan.yoga.yogaforbeginners.R;

import model.RepeatType;

/**
 * Applies the repeat type picked in the edit screen's dialog.
 */
public final class RepeatTypeDialogListener implements DialogInterface.OnClickListener {
    public final ReminderEditActivity activity;
    public final String[] labels;

    public RepeatTypeDialogListener(ReminderEditActivity reminderEditActivity, String[] strArr) {
        this.activity = reminderEditActivity;
        this.labels = strArr;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // which indexes RepeatType.values(), so labels must be in that same order.
        activity.repeatType = RepeatType.values()[which];
        // The label shown is the localised one from labels, while the summary below appends
        // repeatType's own string form.
        activity.mRepeatTypeText.setText(this.labels[which]);
        activity.mRepeatText.setText(activity.getString(R.string.repeat_every) + activity.repeatNo + " " + activity.repeatType + "(s)");
    }
}

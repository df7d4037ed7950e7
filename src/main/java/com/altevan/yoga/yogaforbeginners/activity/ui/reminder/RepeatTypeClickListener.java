/*
 * Applies a repeat-type choice from ReminderAddActivity's dialog. It maps the tapped index to the
 * matching RepeatType constant, shows the label at that index, and rewrites the repeat summary
 * with the activity's repeat count.
 */
package com.altevan.yoga.yogaforbeginners.activity.ui.reminder;

import android.content.DialogInterface;

import com.altevan.yoga.yogaforbeginners.R;

import model.RepeatType;

public final class RepeatTypeClickListener implements DialogInterface.OnClickListener {
    public final ReminderAddActivity activity;
    public final String[] labels;

    public RepeatTypeClickListener(ReminderAddActivity reminderAddActivity, String[] strArr) {
        this.activity = reminderAddActivity;
        this.labels = strArr;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        ReminderAddActivity reminderAddActivity = this.activity;
        // The labels array must list the types in values() order so that the stored type and the
        // displayed label match.
        reminderAddActivity.repeatType = RepeatType.values()[which];
        reminderAddActivity.mRepeatTypeText.setText(this.labels[which]);
        reminderAddActivity.mRepeatText.setText(reminderAddActivity.getString(R.string.repeat_every) + reminderAddActivity.repeatCount + " " + reminderAddActivity.repeatType + "(s)");
    }
}

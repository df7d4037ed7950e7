package com.altevan.yoga.yogaforbeginners.activity.ui.reminder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.Utils;

/**
 * Fills ReminderAddActivity's input and label views. These are the same ids that
 * ReminderEditActivity binds, so both layouts must provide them. Unlike the edit binding, no
 * repeat switch is bound here.
 */
public class ReminderAddActivity_ViewBinding implements Unbinder {
    public ReminderAddActivity_ViewBinding(ReminderAddActivity reminderAddActivity, View view) {
        reminderAddActivity.mTitleText = Utils.findRequiredViewAsType(view, 2131362688, "field 'mTitleText'", EditText.class);
        reminderAddActivity.mDateText = Utils.castView(Utils.findRequiredView(view, 2131362757, "field 'mDateText'"), 2131362757, "field 'mDateText'", TextView.class);
        reminderAddActivity.mTimeText = Utils.castView(Utils.findRequiredView(view, 2131362761, "field 'mTimeText'"), 2131362761, "field 'mTimeText'", TextView.class);
        reminderAddActivity.mRepeatText = Utils.castView(Utils.findRequiredView(view, 2131362758, "field 'mRepeatText'"), 2131362758, "field 'mRepeatText'", TextView.class);
        reminderAddActivity.mRepeatNoText = Utils.castView(Utils.findRequiredView(view, 2131362759, "field 'mRepeatNoText'"), 2131362759, "field 'mRepeatNoText'", TextView.class);
        reminderAddActivity.mRepeatTypeText = Utils.castView(Utils.findRequiredView(view, 2131362760, "field 'mRepeatTypeText'"), 2131362760, "field 'mRepeatTypeText'", TextView.class);
        reminderAddActivity.mFAB1 = Utils.castView(Utils.findRequiredView(view, 2131362805, "field 'mFAB1'"), 2131362805, "field 'mFAB1'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
    }
}

/*
 * Binds ReminderAddActivity's title input, date, time and repeat labels and its floating action
 * button to layout views. Every lookup goes through ButterKnife's Utils, which fails at bind time
 * with the quoted field name if the id is missing or the view has another type. Only fields are
 * set here; no click handling is registered, and unbind does nothing.
 */
package com.altevan.yoga.yogaforbeginners.activity.ui.reminder;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.altevan.yoga.yogaforbeginners.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.Utils;

public class ReminderAddActivity_ViewBinding implements Unbinder {
    public ReminderAddActivity_ViewBinding(ReminderAddActivity reminderAddActivity, View view) {
        // The title view must be an EditText in the layout. The date, time and repeat views only
        // need to be TextViews, so any TextView subclass works for them.
        reminderAddActivity.mTitleText = Utils.findRequiredViewAsType(view, R.id.reminder_title, "field 'mTitleText'", EditText.class);
        reminderAddActivity.mDateText = Utils.castView(Utils.findRequiredView(view, R.id.set_date, "field 'mDateText'"), R.id.set_date, "field 'mDateText'", TextView.class);
        reminderAddActivity.mTimeText = Utils.castView(Utils.findRequiredView(view, R.id.set_time, "field 'mTimeText'"), R.id.set_time, "field 'mTimeText'", TextView.class);
        reminderAddActivity.mRepeatText = Utils.castView(Utils.findRequiredView(view, R.id.set_repeat, "field 'mRepeatText'"), R.id.set_repeat, "field 'mRepeatText'", TextView.class);
        reminderAddActivity.mRepeatNoText = Utils.castView(Utils.findRequiredView(view, R.id.set_repeat_no, "field 'mRepeatNoText'"), R.id.set_repeat_no, "field 'mRepeatNoText'", TextView.class);
        reminderAddActivity.mRepeatTypeText = Utils.castView(Utils.findRequiredView(view, R.id.set_repeat_type, "field 'mRepeatTypeText'"), R.id.set_repeat_type, "field 'mRepeatTypeText'", TextView.class);
        reminderAddActivity.mFAB1 = Utils.castView(Utils.findRequiredView(view, R.id.fab1, "field 'mFAB1'"), R.id.fab1, "field 'mFAB1'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
    }
}

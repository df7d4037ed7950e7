/*
 * Sets ReminderEditActivity's title, date, time and repeat views, floating button and repeat
 * switch from its layout using ButterKnife's Utils helpers. Each call throws at bind time, naming
 * the field, if the id is absent or the view has another type. No listeners are registered, and
 * unbind is empty, so the fields stay assigned after unbinding.
 */
package com.altevan.yoga.yogaforbeginners.activity.ui.reminder;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;

import com.altevan.yoga.yogaforbeginners.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.Utils;

public class ReminderEditActivity_ViewBinding implements Unbinder {
    public ReminderEditActivity_ViewBinding(ReminderEditActivity reminderEditActivity, View view) {
        reminderEditActivity.mTitleText = Utils.findRequiredViewAsType(view, R.id.reminder_title, "field 'mTitleText'", EditText.class);
        reminderEditActivity.mDateText = Utils.castView(Utils.findRequiredView(view, R.id.set_date, "field 'mDateText'"), R.id.set_date, "field 'mDateText'", TextView.class);
        reminderEditActivity.mTimeText = Utils.castView(Utils.findRequiredView(view, R.id.set_time, "field 'mTimeText'"), R.id.set_time, "field 'mTimeText'", TextView.class);
        reminderEditActivity.mRepeatText = Utils.castView(Utils.findRequiredView(view, R.id.set_repeat, "field 'mRepeatText'"), R.id.set_repeat, "field 'mRepeatText'", TextView.class);
        reminderEditActivity.mRepeatNoText = Utils.castView(Utils.findRequiredView(view, R.id.set_repeat_no, "field 'mRepeatNoText'"), R.id.set_repeat_no, "field 'mRepeatNoText'", TextView.class);
        reminderEditActivity.mRepeatTypeText = Utils.castView(Utils.findRequiredView(view, R.id.set_repeat_type, "field 'mRepeatTypeText'"), R.id.set_repeat_type, "field 'mRepeatTypeText'", TextView.class);
        reminderEditActivity.mFAB1 = Utils.castView(Utils.findRequiredView(view, R.id.fab1, "field 'mFAB1'"), R.id.fab1, "field 'mFAB1'", FloatingActionButton.class);
        // The repeat view must be a Switch in the layout, because onCreate sets its checked state
        // from the stored repeat value.
        reminderEditActivity.mRepeatSwitch = Utils.castView(Utils.findRequiredView(view, R.id.repeat_switch, "field 'mRepeatSwitch'"), R.id.repeat_switch, "field 'mRepeatSwitch'", Switch.class);
    }

    @Override
    public void unbind() {
    }
}

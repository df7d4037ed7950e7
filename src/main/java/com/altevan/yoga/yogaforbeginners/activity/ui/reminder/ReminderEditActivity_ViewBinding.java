package com.altevan.yoga.yogaforbeginners.activity.ui.reminder;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.Utils;

public class ReminderEditActivity_ViewBinding implements Unbinder {
    public ReminderEditActivity_ViewBinding(ReminderEditActivity reminderEditActivity, View view) {
        reminderEditActivity.mTitleText = Utils.findRequiredViewAsType(view, 2131362688, "field 'mTitleText'", EditText.class);
        reminderEditActivity.mDateText = Utils.castView(Utils.findRequiredView(view, 2131362757, "field 'mDateText'"), 2131362757, "field 'mDateText'", TextView.class);
        reminderEditActivity.mTimeText = Utils.castView(Utils.findRequiredView(view, 2131362761, "field 'mTimeText'"), 2131362761, "field 'mTimeText'", TextView.class);
        reminderEditActivity.mRepeatText = Utils.castView(Utils.findRequiredView(view, 2131362758, "field 'mRepeatText'"), 2131362758, "field 'mRepeatText'", TextView.class);
        reminderEditActivity.mRepeatNoText = Utils.castView(Utils.findRequiredView(view, 2131362759, "field 'mRepeatNoText'"), 2131362759, "field 'mRepeatNoText'", TextView.class);
        reminderEditActivity.mRepeatTypeText = Utils.castView(Utils.findRequiredView(view, 2131362760, "field 'mRepeatTypeText'"), 2131362760, "field 'mRepeatTypeText'", TextView.class);
        reminderEditActivity.mFAB1 = Utils.castView(Utils.findRequiredView(view, 2131362805, "field 'mFAB1'"), 2131362805, "field 'mFAB1'", FloatingActionButton.class);
        // Only the edit screen binds the repeat switch; the add binding has no counterpart.
        reminderEditActivity.mRepeatSwitch = Utils.castView(Utils.findRequiredView(view, 2131362694, "field 'mRepeatSwitch'"), 2131362694, "field 'mRepeatSwitch'", Switch.class);
    }

    @Override
    public void unbind() {
    }
}

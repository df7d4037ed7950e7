/*
 * Binds ReminderActivity's list, empty-state text, add button and mark-all checkbox to views in
 * its layout through ButterKnife's Utils lookups. Each lookup throws, naming the field, when its
 * id is missing or the view is of another type. No listeners are attached here, and unbind is
 * empty, so the fields stay set after unbinding.
 */
package com.altevan.yoga.yogaforbeginners.activity.ui.reminder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.altevan.yoga.yogaforbeginners.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.Utils;

public class ReminderActivity_ViewBinding implements Unbinder {
    public ReminderActivity_ViewBinding(ReminderActivity reminderActivity, View view) {
        // findRequiredViewAsType does the lookup and the type check in one call, where the other
        // lines use two.
        reminderActivity.mList = Utils.findRequiredViewAsType(view, R.id.reminder_list, "field 'mList'", RecyclerView.class);
        reminderActivity.mNoReminderView = Utils.castView(Utils.findRequiredView(view, R.id.no_reminder_text, "field 'mNoReminderView'"), R.id.no_reminder_text, "field 'mNoReminderView'", TextView.class);
        reminderActivity.mAddReminderButton = Utils.castView(Utils.findRequiredView(view, R.id.add_reminder, "field 'mAddReminderButton'"), R.id.add_reminder, "field 'mAddReminderButton'", FloatingActionButton.class);
        reminderActivity.mMarkAllCheckbox = Utils.castView(Utils.findRequiredView(view, R.id.cb_mark_all, "field 'mMarkAllCheckbox'"), R.id.cb_mark_all, "field 'mMarkAllCheckbox'", CheckBox.class);
    }

    @Override
    public void unbind() {
    }
}

package com.altevan.yoga.yogaforbeginners.activity.ui.reminder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.Utils;

/**
 * Fills ReminderActivity's list, empty-state text, add button and mark-all checkbox. Every view is
 * required and cast to the declared type.
 */
public class ReminderActivity_ViewBinding implements Unbinder {
    public ReminderActivity_ViewBinding(ReminderActivity reminderActivity, View view) {
        reminderActivity.mList = Utils.findRequiredViewAsType(view, 2131362687, "field 'mList'", RecyclerView.class);
        reminderActivity.mNoReminderView = Utils.castView(Utils.findRequiredView(view, 2131362570, "field 'mNoReminderView'"), 2131362570, "field 'mNoReminderView'", TextView.class);
        reminderActivity.mAddReminderButton = Utils.castView(Utils.findRequiredView(view, 2131361896, "field 'mAddReminderButton'"), 2131361896, "field 'mAddReminderButton'", FloatingActionButton.class);
        reminderActivity.mMarkAllCheckbox = Utils.castView(Utils.findRequiredView(view, 2131362068, "field 'mMarkAllCheckbox'"), 2131362068, "field 'mMarkAllCheckbox'", CheckBox.class);
    }

    @Override
    public void unbind() {
    }
}

/*
 * Replaces ReminderActivity's list whenever the observed reminder list changes. It gives the
 * adapter a fresh, unchecked selection array sized to the new list, leaves selection mode, copies
 * the reminders in and redraws. The empty-state text is shown only when the list is empty.
 */
package com.altevan.yoga.yogaforbeginners.activity.ui.reminder;

import adapter.ReminderAdapter;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

public final class ReminderListObserver implements Observer {
    public final ReminderActivity activity;

    public ReminderListObserver(ReminderActivity reminderActivity) {
        this.activity = reminderActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        List list = (List) obj;
        ReminderActivity reminderActivity = this.activity;
        ReminderAdapter reminderAdapter = reminderActivity.reminderAdapter;
        ArrayList items = reminderAdapter.items;
        items.clear();
        // The check array is reallocated to the new length so its indexes line up with the items
        // added below; an empty list gives a zero-length array.
        reminderAdapter.checkedItems = new boolean[list.size()];
        for (int i = 0; i < list.size(); i++) {
            reminderAdapter.checkedItems[i] = false;
        }
        reminderAdapter.selectionMode = false;
        items.addAll(list);
        reminderAdapter.notifyDataSetChanged();
        if (list.isEmpty()) {
            reminderActivity.mNoReminderView.setVisibility(View.VISIBLE);
        } else {
            reminderActivity.mNoReminderView.setVisibility(View.GONE);
        }
    }
}

/*
 * Switches ReminderActivity in and out of multi-select mode when the observed flag changes.
 * Entering selection shows the mark-all checkbox and the delete menu item and sets the adapter's
 * selectionMode. Leaving hides both, clears every checked entry and turns selectionMode off.
 * Either way the list is then redrawn.
 */
package com.altevan.yoga.yogaforbeginners.activity.ui.reminder;

import adapter.ReminderAdapter;

import android.view.View;

import androidx.lifecycle.Observer;

public final class MarkAllObserver implements Observer {
    public final ReminderActivity activity;

    public MarkAllObserver(ReminderActivity reminderActivity) {
        this.activity = reminderActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        ReminderActivity reminderActivity = this.activity;
        boolean selecting = bool;
        if (selecting) {
            reminderActivity.mMarkAllCheckbox.setVisibility(View.VISIBLE);
            // The delete item is null until the options menu exists, so it is only shown when
            // present.
            if (reminderActivity.deleteMenuItem != null) {
                reminderActivity.deleteMenuItem.setVisible(true);
            }
            ReminderAdapter reminderAdapter = reminderActivity.reminderAdapter;
            reminderAdapter.selectionMode = true;
            reminderAdapter.notifyDataSetChanged();
            return;
        }

        reminderActivity.mMarkAllCheckbox.setVisibility(View.GONE);
        if (reminderActivity.deleteMenuItem != null) {
            reminderActivity.deleteMenuItem.setVisible(false);
        }
        ReminderAdapter reminderAdapter2 = reminderActivity.reminderAdapter;
        reminderAdapter2.selectionMode = false;
        // Clearing the checks on exit makes the next selection start empty. The loop relies on
        // checkedItems being at least as long as items.
        for (int i = 0; i < reminderAdapter2.items.size(); i++) {
            reminderAdapter2.checkedItems[i] = false;
        }
        reminderAdapter2.notifyDataSetChanged();
    }
}

/*
 * Binds ScheduleActivity when the binding is constructed: four fields are looked up and cast, then
 * one debounced listener is attached to three views. A lookup fails with an exception naming the
 * field or method when its id is absent.
 */
package com.altevan.yoga.yogaforbeginners.activity.ui.schedule;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altevan.yoga.yogaforbeginners.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

/**
 * Binds ScheduleActivity's views by id; the reminder time, the reminder row and the save button
 * send their clicks to ScheduleActivity.onClick.
 */
public class ScheduleActivity_ViewBinding implements Unbinder {
    public ScheduleActivity_ViewBinding(final ScheduleActivity target, View source) {
        target.mReminderTime = Utils.findRequiredViewAsType(source, R.id.mReminderTime, "field 'mReminderTime'", TextView.class);
        target.mReminderSwitch = Utils.findRequiredViewAsType(source, R.id.mReminderSwitch, "field 'mReminderSwitch'", Switch.class);
        target.mScheduleCount = Utils.findRequiredViewAsType(source, R.id.mScheduleCount, "field 'mScheduleCount'", TextView.class);
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
        // One listener serves all three views, so ScheduleActivity.onClick has to tell them apart
        // by the id of the view it receives.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        };
        // Each of these ids must exist in the layout, since findRequiredView throws otherwise.
        for (int id : new int[]{R.id.mReminderTime, R.id.mReminderFrame, R.id.mSaveSchedule}) {
            Utils.findRequiredView(source, id, "method 'onClick'").setOnClickListener(click);
        }
    }

    @Override
    public void unbind() {
    }
}

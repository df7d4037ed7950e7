/*
 * Refreshes the schedule count each time the picked days change.
 */
package com.altevan.yoga.yogaforbeginners.activity.ui.schedule;

import androidx.lifecycle.Observer;

import com.altevan.yoga.yogaforbeginners.R;

import java.util.ArrayList;
import java.util.Calendar;

/** Shows how many days are picked against the program's total. */
public final class ScheduleDatesObserver implements Observer<ArrayList<Calendar>> {
    public final ScheduleActivity activity;

    public ScheduleDatesObserver(ScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(ArrayList<Calendar> dates) {
        // schedule_count gets the picked count and the program total, for example 5 and 30 for
        // five days picked in a thirty-day program.
        activity.mScheduleCount.setText(activity.getString(R.string.schedule_count, dates.size(), activity.program.getTotal()));
    }
}

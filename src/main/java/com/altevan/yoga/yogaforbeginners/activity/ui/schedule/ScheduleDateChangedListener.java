/*
 * Keeps the schedule view model's picked days in step with taps on the calendar.
 */
package com.altevan.yoga.yogaforbeginners.activity.ui.schedule;

import androidx.annotation.NonNull;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;

/** A tapped day is added to or taken out of the picked days, which stay in date order. */
public final class ScheduleDateChangedListener implements OnDateSelectedListener {
    public final ScheduleActivity activity;

    public ScheduleDateChangedListener(ScheduleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        ArrayList<Calendar> dates = activity.viewModel.selectedDates.getValue();
        // Every stored day falling on the tapped date is removed first, so after a tap that day
        // appears at most once.
        for (Iterator<Calendar> it = dates.iterator(); it.hasNext(); ) {
            if (CalendarDay.from(it.next()).equals(date)) {
                it.remove();
            }
        }
        if (selected) {
            dates.add(date.getCalendar());
        }
        // Calendar compares by instant, so sorting puts the days in date order.
        Collections.sort(dates);
        // Setting the edited list back is what tells observers such as ScheduleDatesObserver to
        // refresh.
        activity.viewModel.selectedDates.setValue(dates);
    }
}

/*
 * MaterialCalendarView asks shouldDecorate of each day cell and applies decorate to the cells that
 * match, here only today's.
 */
package decorators;

import android.graphics.Typeface;
import android.text.style.StyleSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/** Shows today's date in bold on the schedule calendar. */
public class ScheduleDayDecorator implements DayViewDecorator {
    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // CalendarDay compares year, month and day only, so the time of day plays no part.
        return day.equals(CalendarDay.today());
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new StyleSpan(Typeface.BOLD));
    }
}

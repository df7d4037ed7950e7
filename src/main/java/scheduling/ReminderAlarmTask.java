/*
 * Captures the context, calendar and id so the alarm can be set later on a background executor.
 * The calendar is held by reference, so changes made to it before run moves the alarm.
 */
package scheduling;

import android.content.Context;

import com.altevan.yoga.yogaforbeginners.receiver.AlarmReceiver;

import java.util.Calendar;

/** Sets the one-time alarm of a saved reminder at its day and time. */
public final class ReminderAlarmTask implements Runnable {
    public final Context context;
    public final Calendar calendar;
    public final int reminderId;

    public ReminderAlarmTask(Context context, Calendar calendar, int reminderId) {
        this.context = context;
        this.calendar = calendar;
        this.reminderId = reminderId;
    }

    @Override
    public void run() {
        // A new AlarmReceiver is made for each run just to call setAlarm.
        new AlarmReceiver().setAlarm(context, calendar, reminderId);
    }
}

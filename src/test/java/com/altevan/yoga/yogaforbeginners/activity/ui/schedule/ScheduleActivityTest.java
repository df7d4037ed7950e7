/*
 * Exercises the schedule picker for a program with a total of 3 days. The screen pre-picks three
 * days at 20:00, refuses to save when fewer than the total are picked, and on a full pick stores
 * one reminder and one alarm per day and marks the program joined. Day cells are found by
 * searching the calendar's view tree for checked CheckedTextViews.
 */
package com.altevan.yoga.yogaforbeginners.activity.ui.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.altevan.yoga.yogaforbeginners.R;
import com.altevan.yoga.yogaforbeginners.retrofit.ProgramList;
import com.altevan.yoga.yogaforbeginners.utils.ProgramDatabase;

import java.util.List;
import java.util.concurrent.TimeUnit;

import data.ReminderDao;
import model.ReminderItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScheduleActivityTest {
    /**
     * Depth-first search for the first checked CheckedTextView under view, in child order; returns
     * null when none is checked.
     */
    private static CheckedTextView firstPickedDay(View view) {
        if (view instanceof CheckedTextView && ((CheckedTextView) view).isChecked()) {
            return (CheckedTextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CheckedTextView day = firstPickedDay(((ViewGroup) view).getChildAt(i));
                if (day != null) {
                    return day;
                }
            }
        }
        return null;
    }

    @Test
    public void saveStoresOneReminderAndAlarmPerDayOnlyWithTheProgramsCount() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ProgramList program = new ProgramList();
        program.setId(5);
        program.setName("Stretch");
        program.setTotal(3);
        program.setRest(1);
        ScheduleActivity activity = Robolectric.buildActivity(ScheduleActivity.class,
                new Intent(app, ScheduleActivity.class).putExtra("PROGRAM", program)).setup().get();
        TextView count = activity.findViewById(R.id.mScheduleCount);
        // The count starts full, 3 of 3, before any tap.
        assertEquals("3 of 3 days picked", count.getText().toString());
        assertEquals("20:00", ((TextView) activity.findViewById(R.id.mReminderTime)).getText().toString());

        CheckedTextView today = firstPickedDay(activity.findViewById(R.id.calendarView));
        // Unchecking one day drops the count to 2, below the program's total.
        today.performClick();
        assertEquals("2 of 3 days picked", count.getText().toString());
        View save = activity.findViewById(R.id.mSaveSchedule);
        save.performClick();
        // Idling the main looper lets the toast post before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ReminderDao reminderDao = new ReminderDao(app);
        // With too few days the save shows the days message, stores nothing and keeps the screen
        // open.
        assertEquals(activity.getString(R.string.days), ShadowToast.getTextOfLatestToast());
        assertTrue(reminderDao.getAllReminders().isEmpty());
        assertFalse(activity.isFinishing());

        today.performClick();
        assertEquals("3 of 3 days picked", count.getText().toString());
        save.performClick();
        List<ReminderItem> reminders = reminderDao.getAllReminders();
        assertEquals(3, reminders.size());
        for (int i = 0; i < 3; i++) {
            // Titles number the days from 1 in stored order, each at the default time and tagged
            // with program id 5.
            assertEquals("Stretch - Day " + (i + 1), reminders.get(i).title);
            assertEquals("20:00", reminders.get(i).time);
            assertEquals(5, reminders.get(i).programId);
        }
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Alarms are armed off the main thread, so the count is polled with a 5 s limit before
        // asserting.
        long deadline = SystemClock.uptimeMillis() + 5000;
        while (alarms.getScheduledAlarms().size() < 3 && SystemClock.uptimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertEquals(3, alarms.getScheduledAlarms().size());
        // Waiting on an empty task submitted to the write executor gives writes queued there a
        // chance to finish before isJoined is read.
        ProgramDatabase.databaseWriteExecutor.submit(() -> { }).get(5, TimeUnit.SECONDS);
        assertTrue(activity.viewModel.repository.programDao.isJoined(5));
        assertTrue(activity.isFinishing());
    }
}

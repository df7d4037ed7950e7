/*
 * Drives the reminder screens and receivers end to end under Robolectric, checking both the rows
 * written through ReminderDao and the alarms held by the shadow AlarmManager. Each test builds its
 * state either through an activity's own UI or by storing rows with store() and arming them with
 * AlarmReceiver.setAlarm, then reads the results back with alarms() and the DAO. Work that
 * finishes off the main thread is awaited with waitFor, which keeps draining the main looper
 * between polls. Dates passed to at() use Calendar's zero-based months, while stored dates are
 * day/month/year with a one-based month.
 */
package com.altevan.yoga.yogaforbeginners.activity.ui.reminder;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.altevan.yoga.yogaforbeginners.R;
import com.altevan.yoga.yogaforbeginners.receiver.AlarmReceiver;
import com.altevan.yoga.yogaforbeginners.receiver.BootReceiver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import callbacks.ReminderSaveTask;
import data.ReminderDao;
import model.ReminderItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    private Application app;
    private ReminderDao dao;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        dao = new ReminderDao(app);
        // WorkManager is built with executors that run each task on the calling thread, so work
        // enqueued by the receivers runs inline and the tests need not wait on a worker pool.
        Configuration config = new Configuration.Builder().setExecutor(Runnable::run).setTaskExecutor(Runnable::run).build();
        // Installing this instance as the delegate makes WorkManager.getInstance(app), used in the
        // notification test, return it instead of a default one.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, config, new WorkManagerTaskExecutor(config.getTaskExecutor()), true));
    }

    @Test
    public void addRefusesEmptyTitleThenStoresRowWithRepeatingAlarm() {
        ReminderAddActivity add = Robolectric.buildActivity(ReminderAddActivity.class).setup().get();
        // Saving before a title is entered must store nothing; the title field shows the
        // required-field error instead.
        shadowOf(add).clickMenuItem(R.id.save_reminder);
        assertEquals(add.getString(R.string.error_field_required), String.valueOf(add.mTitleText.getError()));

        add.mTitleText.setText("Stretch");
        // Hour 7 and minute 5 are stored zero-padded as "07:05".
        add.onTimeSet(null, 7, 5);
        ((View) add.findViewById(R.id.set_repeat_no).getParent()).performClick();
        // the dialog's OK with "2", then the type WEEK
        AlertDialog repeatNo = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(repeatNo).getView()).setText("2");
        repeatNo.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the dialog's result reach the activity before the next dialog opens.
        ShadowLooper.idleMainLooper();
        ((View) add.findViewById(R.id.set_repeat_type).getParent()).performClick();
        // Item index 3 of the repeat-type list is the one saved as "week", as the row check below
        // shows.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        shadowOf(add).clickMenuItem(R.id.save_reminder);
        // Saving finishes the activity and arms the alarm asynchronously, so both are polled for.
        waitFor(() -> add.isFinishing() && alarms().size() == 1);

        ReminderItem row = dao.getAllReminders().get(0);
        // repeat and active are stored as the strings "true" and "false", and programId -1 marks a
        // reminder with no program.
        assertEquals(Arrays.asList("Stretch", "07:05", "true", "2", "week", "true", -1),
                Arrays.asList(row.title, row.time, row.repeat, row.repeatNo, row.repeatType, row.active, row.programId));
        ScheduledAlarm alarm = alarms().get(0);
        // 604800000 ms is seven days, so a repeat count of 2 gives an interval of 1209600000 ms.
        assertEquals(2 * 604800000L, alarm.interval);
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.type);
        // Each reminder's PendingIntent uses request code id × 10, so row 4 would get 40; the
        // edit, list and boot tests match alarms to rows by the same rule.
        assertEquals(row.id * 10, shadowOf(alarm.operation).getRequestCode());
        assertEquals(add.getString(R.string.saved_reminder), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editUpdatesRowAndMovesItsAlarm() {
        // Stored directly as a one-time, active reminder on 1 January 2099 (month index 0) with
        // its alarm armed, as if it had been created earlier.
        int id = store("Old", "1/1/2099", "10:00", "false", "true");
        new AlarmReceiver().setAlarm(app, at(2099, 0, 1, 10, 0), id);
        ReminderEditActivity edit = Robolectric.buildActivity(ReminderEditActivity.class,
                new Intent(app, ReminderEditActivity.class).putExtra("Reminder_ID", id)).setup().get();
        assertEquals("Old", edit.mTitleText.getText().toString());
        assertFalse(edit.mRepeatSwitch.isChecked());

        edit.mTitleText.setText("New");
        // Month index 1 is February, so the date is saved as "3/2/2099".
        edit.onDateSet(null, 2099, 1, 3);
        edit.onTimeSet(null, 9, 30);
        shadowOf(edit).clickMenuItem(R.id.action_save);
        // Calendar.getInstance keeps the current milliseconds, so trigger times are compared to
        // the minute rather than exactly.
        waitFor(() -> edit.isFinishing() && !alarms().isEmpty() && alarms().get(0).triggerAtTime / 60000 == at(2099, 1, 3, 9, 30).getTimeInMillis() / 60000);

        // One alarm, not two, shows the save replaced the earlier alarm instead of adding another.
        assertEquals(1, alarms().size());
        ReminderItem row = dao.getReminder(id);
        assertEquals(Arrays.asList("New", "3/2/2099", "09:30"), Arrays.asList(row.title, row.date, row.time));
    }

    @Test
    public void listShowsRowsOpensScreensAndDeletesCheckedRowsWithTheirAlarms() {
        ActivityController<ReminderActivity> controller = Robolectric.buildActivity(ReminderActivity.class).setup();
        ReminderActivity list = controller.get();
        // With an empty table the placeholder view is shown.
        assertEquals(View.VISIBLE, list.mNoReminderView.getVisibility());
        list.mAddReminderButton.performClick();
        assertEquals(ReminderAddActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        int first = store("Morning", "1/1/2099", "07:00", "false", "true");
        int second = store("Evening", "1/1/2099", "19:00", "false", "true");
        new AlarmReceiver().setAlarm(app, at(2099, 0, 1, 7, 0), first);
        new AlarmReceiver().setAlarm(app, at(2099, 0, 1, 19, 0), second);
        // Rows stored after setup only appear once the activity reloads, which pausing and
        // resuming triggers; the looper idle lets the reload reach the list.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, list.mNoReminderView.getVisibility());
        // The list creates no child views until it has been measured and laid out, so a fixed
        // 1080×1920 pass is forced.
        list.mList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.mList.layout(0, 0, 1080, 1920);
        assertEquals(2, list.mList.getChildCount());
        View row = list.mList.getChildAt(0);
        row.performClick();
        // Tapping a row outside selection mode opens the editor with that row's id; the first
        // child is "Morning".
        assertEquals(first, shadowOf(list).getNextStartedActivity().getIntExtra("Reminder_ID", 0));

        // A long press enters selection mode, shown by the mark-all checkbox.
        row.performLongClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, list.mMarkAllCheckbox.getVisibility());
        // Back leaves selection mode rather than closing the list.
        list.onBackPressed();
        assertEquals(View.GONE, list.mMarkAllCheckbox.getVisibility());
        assertFalse(list.isFinishing());
        row.performLongClick();
        ShadowLooper.idleMainLooper();
        // In selection mode a tap marks the row, so the delete removes only "Morning" and cancels
        // its alarm, leaving "Evening" and code second × 10.
        row.performClick();
        shadowOf(list).clickMenuItem(R.id.menu_reminder_delete);

        assertEquals(1, dao.getAllReminders().size());
        assertEquals(second, dao.getAllReminders().get(0).id);
        assertEquals(1, alarms().size());
        assertEquals(second * 10, shadowOf(alarms().get(0).operation).getRequestCode());
        assertEquals(View.GONE, list.mMarkAllCheckbox.getVisibility());
    }

    @Test
    public void oneTimeAlarmNotifiesAndQueuedWorkerRetiresTheReminder() throws Exception {
        // Granted first so the alarm's notification can be posted.
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        int id = store("Yoga", "1/1/2099", "07:00", "false", "true");
        new AlarmReceiver().setAlarm(app, at(2099, 0, 1, 7, 0), id);
        // Fires the alarm by passing the Intent saved in its PendingIntent straight to onReceive.
        new AlarmReceiver().onReceive(app, shadowOf(alarms().get(0).operation).getSavedIntent());

        Notification n = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("com.altevan.yoga.yogaforbeginnerss.reminder", n.getChannelId());
        List<String> titles = Arrays.asList(app.getResources().getStringArray(R.array.notify_title));
        // The title may be any entry of notify_title, so only membership is checked.
        assertTrue(titles.contains(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE))));
        ShadowLooper.idleMainLooper();
        // Receiving the alarm also enqueues unique work named "reminder_queue", of which exactly
        // one entry must exist.
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("reminder_queue").get();
        assertEquals(1, work.size());
        // The queued work marks the one-time reminder inactive by setting active to "false"; it is
        // polled because the update may land after the looper idles.
        waitFor(() -> "false".equals(dao.getReminder(id).active));
    }

    @Test
    public void dailyReminderAsksPermissionOnScreenThenAlarmShowsWelcome() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // Run first on an activity that has not been granted the notification permission.
        new ReminderSaveTask(screen, 9).run();
        ShadowLooper.idleMainLooper();
        // Lacking the permission, the task asks for it with request code 6789 and arms no alarm.
        assertEquals(6789, shadowOf(screen).getLastRequestedPermission().requestCode);
        assertTrue(alarms().isEmpty());

        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // After the grant, the same call arms a daily repeating alarm whose Intent carries
        // DAILY_TIME = true.
        new ReminderSaveTask(screen, 9).run();
        ScheduledAlarm alarm = alarms().get(0);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertTrue(fired.getBooleanExtra("DAILY_TIME", false));
        // Delivering that Intent posts notification 8888 on the "default" channel, which exists
        // afterwards, titled with the welcome string.
        new AlarmReceiver().onReceive(app, fired);

        NotificationManager nm = app.getSystemService(NotificationManager.class);
        Notification n = shadowOf(nm).getNotification(8888);
        assertEquals("default", n.getChannelId());
        assertNotNull(nm.getNotificationChannel("default"));
        assertEquals(app.getString(R.string.welcome), String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)));
    }

    @Test
    public void afterBootActiveRemindersAndDailyOneHaveAlarmsAgain() {
        // Four rows cover the cases: future one-time active, past repeating active, future
        // inactive and past one-time active.
        int once = store("Once", "1/1/2099", "07:00", "false", "true");
        int repeating = store("Repeating", "1/1/2020", "08:00", "true", "true");
        store("Off", "1/1/2099", "09:00", "false", "false");
        store("Past", "1/1/2020", "09:00", "false", "true");
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The re-arming is polled because it may finish after onReceive returns.
        waitFor(() -> alarms().size() == 3);

        List<Integer> codes = new ArrayList<>();
        for (ScheduledAlarm a : alarms()) {
            codes.add(shadowOf(a.operation).getRequestCode());
        }
        // Sorting in natural order makes the check independent of the order alarms were scheduled.
        codes.sort(null);
        // Only "Once" and "Repeating" get their id × 10 codes back; "Off" and "Past" are skipped,
        // and the remaining alarm with code 1 has no row behind it.
        assertEquals(Arrays.asList(1, once * 10, repeating * 10), codes);
    }

    /**
     * Inserts a row with no program and no repeat count or type through the DAO and returns the id
     * addReminder gives back, which the tests use both for lookups and for request codes.
     */
    private int store(String title, String date, String time, String repeat, String active) {
        ReminderItem r = new ReminderItem();
        r.title = title;
        r.date = date;
        r.time = time;
        r.repeat = repeat;
        r.active = active;
        r.programId = -1;
        return dao.addReminder(r);
    }

    /**
     * Builds a local-time Calendar; m is zero-based as in Calendar.set, and milliseconds keep
     * their current value, so callers compare to the minute.
     */
    private static Calendar at(int y, int m, int d, int h, int min) {
        Calendar c = Calendar.getInstance();
        c.set(y, m, d, h, min, 0);
        return c;
    }

    /**
     * Reads the alarms the shadow AlarmManager currently holds; cancelled alarms drop out, which
     * the delete and edit checks rely on.
     */
    private List<ScheduledAlarm> alarms() {
        return shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms();
    }

    /**
     * Polls condition, draining queued main-looper tasks and sleeping 10 ms between checks, and
     * fails with "timed out" once 5 s of wall-clock time have passed.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}

/*
 * Checks the program screen's join, remove, reset and continue paths, using a two-day program
 * built in code and passed as the PROGRAM extra. Joining and removing go through the activity's
 * view model into ProgramDatabase, whose writes run on databaseWriteExecutor. settle therefore
 * waits on that executor and then idles the main looper before state is checked. Progress lives in
 * PreferenceHelper, which tests set directly to choose the day that the go button opens. confirm
 * presses the positive button of the latest AlertDialog.
 */
package com.altevan.yoga.yogaforbeginners.activity.ui.program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.altevan.yoga.yogaforbeginners.R;
import com.altevan.yoga.yogaforbeginners.activity.RestTimeActivity;
import com.altevan.yoga.yogaforbeginners.activity.ui.preview.PreviewActivity;
import com.altevan.yoga.yogaforbeginners.activity.ui.schedule.ScheduleActivity;
import com.altevan.yoga.yogaforbeginners.retrofit.Action;
import com.altevan.yoga.yogaforbeginners.retrofit.ProgramList;
import com.altevan.yoga.yogaforbeginners.retrofit.WorkoutList;
import com.altevan.yoga.yogaforbeginners.utils.ProgramDatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import data.ReminderDao;
import model.ReminderItem;
import util.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProgramActivityTest {
    private Application app;
    private PreferenceHelper prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = new PreferenceHelper(app);
    }

    /** Day 1 a workout, day 2 a rest day; each test its own id (view models keep the first test's database). */
    static ProgramList program(int id) {
        WorkoutList workout = new WorkoutList();
        // Action(3, 30) is the workout day's only action, and the rest day is an empty
        // WorkoutList.
        workout.setActions(Collections.singletonList(new Action(3, 30)));
        WorkoutList rest = new WorkoutList();
        ProgramList program = new ProgramList();
        program.setId(id);
        program.setName("Morning Flow");
        program.setDescription("Gentle start");
        program.setImage("flow.jpg");
        // Two days in all; with progress 1 the screen shows 1 days left, and with progress 0 it
        // shows 2.
        program.setTotal(2);
        program.setRest(1);
        program.setWorkoutList(Arrays.asList(workout, rest));
        return program;
    }

    private ActivityController<ProgramActivity> start(int id) throws Exception {
        Intent intent = new Intent(app, ProgramActivity.class).putExtra("PROGRAM", program(id));
        ActivityController<ProgramActivity> controller = Robolectric.buildActivity(ProgramActivity.class, intent).setup();
        settle();
        return controller;
    }

    /** Lets the database writes and the LiveData posts they make run. */
    private static void settle() throws Exception {
        // Waits up to 5 seconds for an empty task queued after earlier writes, then idles the main
        // looper so LiveData posts reach observers.
        ProgramDatabase.databaseWriteExecutor.submit(() -> { }).get(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String nextScreen(ProgramActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void joinThenRemoveDropsRowAndRemindersOfThatProgramOnly() throws Exception {
        ProgramActivity activity = start(7).get();
        // Keeps the database from the activity's repository so joined state can be queried
        // directly.
        ProgramDatabase joined = activity.programViewModel.repository.programDao;
        Button go = activity.findViewById(R.id.btn_goto);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("MORNING FLOW", activity.getTitle().toString());
        assertEquals("Start", go.getText().toString());
        // Before joining, the button reads Start and opens ScheduleActivity.
        go.performClick();
        assertEquals(ScheduleActivity.class.getName(), nextScreen(activity));

        // While the program is not joined, this menu item joins it with no dialog: the button
        // turns to Continue and the item to Remove program.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_program_remove));
        settle();
        assertTrue(joined.isJoined(7));
        assertEquals("Continue", go.getText().toString());
        assertEquals("Remove program", toolbar.getMenu().findItem(R.id.menu_program_remove).getTitle().toString());

        ReminderDao reminderDao = new ReminderDao(app);
        // Adds one reminder for this program and one for program 9, to check that removal touches
        // only this one.
        for (int programId : new int[]{7, 9}) {
            ReminderItem item = new ReminderItem();
            item.title = "Day 1";
            item.date = "01/01/2030";
            item.time = "20:00";
            item.active = "true";
            item.programId = programId;
            reminderDao.addReminder(item);
        }
        // Now that the program is joined, the same item asks first. confirm accepts, and then the
        // joined row and program 7's reminder go.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_program_remove));
        confirm();
        settle();
        assertFalse(joined.isJoined(7));
        assertEquals("Start", go.getText().toString());
        assertEquals("Program removed", ShadowToast.getTextOfLatestToast());
        assertEquals("Join program", toolbar.getMenu().findItem(R.id.menu_program_remove).getTitle().toString());
        List<ReminderItem> left = reminderDao.getAllReminders();
        assertEquals(1, left.size());
        assertEquals(9, left.get(0).programId);
    }

    @Test
    public void resetSetsProgressBackToZero() throws Exception {
        // Progress 1 of the program's 2 days shows 1 days left.
        prefs.setProgramProgress(8, 1);
        ProgramActivity activity = start(8).get();
        TextView daysLeft = activity.findViewById(R.id.txt_plan_count);
        assertEquals("1 days left", daysLeft.getText().toString());

        // The item with the share id is the one that resets progress, after a confirm.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_program_share));
        confirm();
        assertEquals(0, prefs.getProgramProgress(8));
        // Progress is back to 0, so 2 days are left.
        assertEquals("2 days left", daysLeft.getText().toString());
    }

    @Test
    public void continueOpensWorkoutDayThenRestDayWhoseFinishMovesProgressOn() throws Exception {
        ActivityController<ProgramActivity> controller = start(9);
        ProgramActivity activity = controller.get();
        // Joins program 9 so that the go button continues instead of opening the schedule.
        shadowOf(activity).clickMenuItem(R.id.menu_program_remove);
        settle();
        Button go = activity.findViewById(R.id.btn_goto);
        go.performClick();
        // Progress 0 means day 1, the workout day, which opens PreviewActivity.
        assertEquals(PreviewActivity.class.getName(), nextScreen(activity));

        prefs.setProgramProgress(9, 1);
        // Running the lifecycle back to resume makes the screen pick up the progress of 1 set
        // above.
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        go.performClick();
        Intent restDay = shadowOf(activity).getNextStartedActivity();
        assertEquals(RestTimeActivity.class.getName(), restDay.getComponent().getClassName());
        // Progress 1 points at day 2, the rest day, so RestTimeActivity opens with DAY_NUMBER
        // carrying 1.
        assertEquals(1, restDay.getIntExtra("DAY_NUMBER", -1));

        RestTimeActivity rest = Robolectric.buildActivity(RestTimeActivity.class, restDay).setup().get();
        rest.findViewById(R.id.btn_finish_rest).performClick();
        // Finishing the rest moves progress from 1 to 2 and closes the rest screen.
        assertEquals(2, prefs.getProgramProgress(9));
        assertTrue(rest.isFinishing());
    }
}

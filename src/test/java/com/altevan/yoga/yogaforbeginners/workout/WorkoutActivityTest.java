/*
 * Robolectric tests of WorkoutActivity, which plays a day's exercises one after another with rest
 * screens in between and then opens DoneActivity. start() stores a 3 s rest and a weight in
 * preferences and passes the program, the whole library and the actions. pass() moves the main
 * looper's clock forward, so countdowns run without real waiting. The tests read which fragment
 * fills workout_container: ReadyFragment while an exercise runs, RestFragment between exercises.
 * They check the order of screens, the history handed to the done screen, that removed screens
 * stop counting and that pausing freezes the countdown.
 */
package com.altevan.yoga.yogaforbeginners.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.altevan.yoga.yogaforbeginners.R;
import com.altevan.yoga.yogaforbeginners.activity.DoneActivity;
import com.altevan.yoga.yogaforbeginners.activity.ui.workout.WorkoutActivity;
import com.altevan.yoga.yogaforbeginners.fragment.ReadyFragment;
import com.altevan.yoga.yogaforbeginners.fragment.RestFragment;
import com.altevan.yoga.yogaforbeginners.model.HistoryItem;
import com.altevan.yoga.yogaforbeginners.retrofit.Action;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import util.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class WorkoutActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private WorkoutActivity start(Action... actions) {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString("REST_TIME", "3").putFloat("CURRENT_WEIGHT", 6500f).commit();
        Intent intent = new Intent(app, WorkoutActivity.class)
            .putExtra("PROGRAM", Fixtures.program(actions))
            .putExtra("DAY_NUMBER", 0)
            .putParcelableArrayListExtra("EXERCISES", Fixtures.exercises())
            .putParcelableArrayListExtra("ACTIONS", new ArrayList<>(Arrays.asList(actions)));
        WorkoutActivity activity = Robolectric.buildActivity(WorkoutActivity.class, intent).setup().get();
        // One idle pass attaches the first screen before a test reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void pass(double seconds) {
        // idleFor runs every task that falls due as the fake clock moves forward; 2.5 becomes 2500
        // ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    private static Fragment shown(WorkoutActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.workout_container);
    }

    @Test
    public void runsExerciseRestExerciseThenOpensTheDoneScreen() {
        WorkoutActivity activity = start(new Action(1, 2), new Action(2, 2));
        ReadyFragment first = (ReadyFragment) shown(activity);
        assertEquals("Mountain", first.mExerciseName.getText().toString());

        // 2.5 s is past the 2 s first exercise, so the rest screen shows; it already names the
        // next exercise and counts it as 2 of 2.
        pass(2.5);
        RestFragment rest = (RestFragment) shown(activity);
        assertEquals("Child", rest.mExerciseName.getText().toString());
        assertEquals("Exercise 2/2", rest.mProgressCount.getText().toString());

        // 3.5 s is past the 3 s rest set in start().
        pass(3.5);
        ReadyFragment second = (ReadyFragment) shown(activity);
        assertEquals("Child", second.mExerciseName.getText().toString());

        // The 2 s second exercise ends, so the done screen is started.
        pass(2.5);
        Intent done = shadowOf(activity).getNextStartedActivity();
        assertEquals(DoneActivity.class.getName(), done.getComponent().getClassName());
        assertEquals(0, done.getIntExtra("DAY_INDEX", -1));
        HistoryItem history = done.getParcelableExtra("HISTORY");
        assertEquals("Morning Flow", history.title);
        // The next line treats status as seconds: it is divided by 3600 and multiplied by the 400
        // per-hour figure. The range 7 to 9 surrounds 2 + 3 + 2 = 7 s of exercise and rest.
        assertTrue("status " + history.status, history.status >= 7 && history.status <= 9);
        // For status 8: 8 / 3600 × 400 ≈ 0.889, times 100 gives about 88.9, which the int cast
        // cuts to 88.
        assertEquals((int) (100f * (history.status / 3600f * 400f)), history.progress);
        assertTrue(activity.isFinishing());
        // Finishing the day stores progress 1 for program 7.
        assertEquals(1, new PreferenceHelper(app).getProgramProgress(7));
    }

    @Test
    public void removedExerciseAndRestScreensStopTheirCountdowns() {
        // The first exercise lasts 1 s, so 1.5 s lands inside the 3 s rest.
        WorkoutActivity activity = start(new Action(1, 1), new Action(2, 10));
        pass(1.5);
        RestFragment rest = (RestFragment) shown(activity);
        // commitNow removes the rest screen at once; its remaining seconds must then stay fixed
        // over the next 2 s.
        activity.getSupportFragmentManager().beginTransaction().remove(rest).commitNow();
        int restLeft = rest.getRemainingSeconds();
        pass(2);
        assertEquals(restLeft, rest.getRemainingSeconds());

        // A second activity runs a single 10 s exercise to check the exercise screen the same way.
        ReadyFragment ready = (ReadyFragment) shown(start(new Action(1, 10)));
        pass(0.5);
        ready.getParentFragmentManager().beginTransaction().remove(ready).commitNow();
        pass(2);
        // 0.5 s into the 10 s exercise the count is 9, and it is still 9 after removal.
        assertEquals(9, ready.remainingSeconds);
    }

    @Test
    public void pauseStopsTheCountdownAndResumeContinuesIt() {
        WorkoutActivity activity = start(new Action(1, 10));
        ReadyFragment ready = (ReadyFragment) shown(activity);
        pass(0.5);
        // After 0.5 s of the 10 s exercise the display reads 00:09.
        assertEquals("00:09", ready.mWorkoutCountDown.getText().toString());

        ready.mPause.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Five seconds pass while paused and the display does not change.
        pass(5);
        assertEquals("00:09", ready.mWorkoutCountDown.getText().toString());

        // The pause dialog is the fragment tagged PAUSE, and its positive button resumes.
        DialogFragment pause = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("PAUSE");
        ((AlertDialog) pause.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pass(2.5);
        // Counting continues from where it stopped: 0.5 s + 2.5 s of running makes 3 s, so 10 − 3
        // gives 00:07, and the 5 s paused are not counted.
        assertEquals("00:07", ready.mWorkoutCountDown.getText().toString());
    }
}

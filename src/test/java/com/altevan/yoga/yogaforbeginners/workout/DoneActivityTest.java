/*
 * Opens the workout-finished screen with a two-action program and a history entry, checks the
 * summary texts, then drives the Health Connect flow through DoneCallback to confirm the workout
 * counts as saved only after a successful sync.
 */
package com.altevan.yoga.yogaforbeginners.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.altevan.yoga.yogaforbeginners.activity.DoneActivity;
import com.altevan.yoga.yogaforbeginners.activity.DoneCallback;
import com.altevan.yoga.yogaforbeginners.model.HistoryItem;
import com.altevan.yoga.yogaforbeginners.retrofit.Action;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import util.HealthConnectManager;
import util.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class DoneActivityTest {

    @Test
    public void showsTheWorkoutAndSavesHistoryOnlyOnASuccessfulSync() {
        Application app = RuntimeEnvironment.getApplication();
        HistoryItem history = new HistoryItem();
        history.title = "Morning Flow";
        // progress carries the calories and status the duration in seconds: 135 s is 2 min 15 s,
        // shown as " 2:15" with a leading space.
        history.progress = 12;
        history.status = 135;
        Intent intent = new Intent(app, DoneActivity.class)
            .putExtra("PROGRAM", Fixtures.program(new Action(1, 30), new Action(2, 40)))
            .putExtra("HISTORY", history)
            .putExtra("DAY_INDEX", 0);
        DoneActivity activity = Robolectric.buildActivity(DoneActivity.class, intent).setup().get();
        assertEquals("Morning Flow workout completed", activity.txtCompleted.getText().toString());
        assertEquals("12", activity.txtCalCount.getText().toString());
        assertEquals(" 2:15", activity.txtTimeCount.getText().toString());
        // The exercise count is the number of actions in the program, two here.
        assertEquals("2", activity.txtExerciseCount.getText().toString());
        // Health Connect is not on this device.
        assertEquals(View.GONE, activity.mSWHealthConnect.getVisibility());
        assertEquals(View.GONE, activity.healthCareHearth.getVisibility());

        DoneCallback callback = new DoneCallback(activity);
        // A HealthConnectManager tied to the callback is injected so permission and sync results
        // can be fed in by hand.
        activity.setHealthConnectManager(new HealthConnectManager(callback));
        // Granting permission turns the switch on and stores the enabled flag.
        callback.onPermissionResult(true);
        assertTrue(activity.mSWHealthConnect.isChecked());
        assertTrue(new PreferenceHelper(app).isHealthConnectEnabled());

        // A failed sync leaves the history unsaved and shows the failure toast; a later success
        // marks it saved.
        callback.onSyncResult(false);
        assertFalse(activity.getHistorySaved());
        assertEquals("Could not save the workout to Health Connect", ShadowToast.getTextOfLatestToast());
        callback.onSyncResult(true);
        assertTrue(activity.getHistorySaved());
        assertEquals("Workout saved to Health Connect", ShadowToast.getTextOfLatestToast());
    }
}

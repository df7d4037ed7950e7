/*
 * Robolectric tests of PreviewActivity, the screen that shows one program day before the workout:
 * its summary figures, the download of missing exercise videos and editing the day. Each test
 * starts the Fixtures server, stores a 20 s rest and empties the app's videos folder. It then
 * opens the activity with a two-action day (action 1 for 30 s, action 2 for 40 s) and waits until
 * the view model reports a download state. A test decides which videos count as present by
 * creating empty .mp4 files before opening. tearDown releases videoGate so no server thread stays
 * blocked, then stops the server.
 */
package com.altevan.yoga.yogaforbeginners.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.altevan.yoga.yogaforbeginners.R;
import com.altevan.yoga.yogaforbeginners.activity.SelectExerciseActivity;
import com.altevan.yoga.yogaforbeginners.activity.ui.preview.PreviewActivity;
import com.altevan.yoga.yogaforbeginners.activity.ui.workout.WorkoutActivity;
import com.altevan.yoga.yogaforbeginners.customui.CustomAppBarLayoutBehavior;
import com.altevan.yoga.yogaforbeginners.retrofit.Action;
import com.sun.net.httpserver.HttpServer;

import component.ItemMoveCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {
    private HttpServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = Fixtures.serve();
        // commit() writes synchronously, so the rest time is stored before the activity is built.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("REST_TIME", "20").commit();
        // listFiles gives null while the folder does not exist yet, hence the null check. Without
        // the cleanup, files left by an earlier test would make a missing video look present.
        File[] videos = new File(app.getFilesDir(), "videos").listFiles();
        for (int i = 0; videos != null && i < videos.length; i++) videos[i].delete();
    }

    @After
    public void tearDown() {
        // This releases any video requests a test left waiting; stop(0) waits no time for open
        // exchanges.
        Fixtures.videoGate.countDown();
        server.stop(0);
    }

    private PreviewActivity open() throws Exception {
        Intent intent = new Intent(app, PreviewActivity.class)
            .putExtra("PROGRAM", Fixtures.program(new Action(1, 30), new Action(2, 40)))
            .putExtra("DAY_NUMBER", 0);
        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        // One idle pass may not be enough because the state is set after background work, so this
        // polls until it is non-null.
        Fixtures.idleUntil(() -> activity.viewModel.downloadState.getValue() != null);
        return activity;
    }

    /**
     * An empty file is enough: the tests show that its mere presence makes the activity treat the
     * video as downloaded.
     */
    private void video(String name) throws Exception {
        File dir = new File(app.getFilesDir(), "videos");
        dir.mkdirs();
        new File(dir, name + ".mp4").createNewFile();
    }

    @Test
    public void showsTheDayAndIsReadyWhenItsVideosArePresent() throws Exception {
        video("mountain");
        video("child");
        PreviewActivity activity = open();
        // 0 is the state the test expects once every video of the day is on disk.
        assertEquals(0, (int) activity.viewModel.downloadState.getValue());
        assertEquals("Day 1", activity.mPlanLevel.getText().toString());
        assertEquals("2", activity.mTotal.getText().toString());
        // 30 + 40 s of exercise and 20 s of rest after each: 110 s; 400 kcal/h at 65 kg gives 12.
        assertEquals("01:50", activity.mExecutionTime.getText().toString());
        assertEquals("12", activity.mKcal.getText().toString());
        // There is one row per action of the day.
        assertEquals(2, activity.mDemoRc.getAdapter().getItemCount());
        // allExercises holds the whole library from the served JSON (four entries), not just the
        // two the day uses.
        assertEquals(4, activity.workoutData.allExercises.size());

        // With the videos ready, Accept starts WorkoutActivity directly and hands it both actions
        // and only the two exercises they use.
        activity.findViewById(R.id.btAccept).performClick();
        // idle() runs the work posted by the click before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WorkoutActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getParcelableArrayListExtra("ACTIONS").size());
        assertEquals(2, started.getParcelableArrayListExtra("EXERCISES").size());
    }

    @Test
    public void downloadsMissingVideosThenIsReady() throws Exception {
        video("mountain");
        // A new latch with a count of 1 holds every video request on the server until the
        // countDown below, so the download is still running when Accept is pressed.
        Fixtures.videoGate = new CountDownLatch(1);
        PreviewActivity activity = open();
        // State 2 is what the test expects while child.mp4 is still being fetched.
        assertEquals(2, (int) activity.viewModel.downloadState.getValue());
        activity.findViewById(R.id.btAccept).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Accept during a download shows a fragment tagged LOADING and starts no activity.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("LOADING") != null);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        Fixtures.videoGate.countDown();

        // Once the latch is released, the served four bytes are saved as child.mp4, the state
        // returns to 0 and the LOADING fragment is removed.
        Fixtures.idleUntil(() -> activity.viewModel.downloadState.getValue() == 0);
        assertTrue(new File(app.getFilesDir(), "videos/child.mp4").exists());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("LOADING") == null);
    }

    @Test
    public void editsTheDay() throws Exception {
        video("mountain");
        video("child");
        PreviewActivity activity = open();
        RecyclerView list = activity.mDemoRc;
        CustomAppBarLayoutBehavior behavior = (CustomAppBarLayoutBehavior)
            ((CoordinatorLayout.LayoutParams) activity.mAppBarLayout.getLayoutParams()).getBehavior();
        // Collapse turns off dragging of the app bar and shows the Edit menu item.
        shadowOf(activity).clickMenuItem(R.id.mItemCollapse);
        assertFalse(behavior.getDragEnabled());
        assertTrue(activity.getMenu().findItem(R.id.mItemEdit).isVisible());

        // Tap the second exercise and give it 45 s.
        list.measure(0, 0);
        // Robolectric lays nothing out by itself, so the list is measured and laid out here.
        // Without this, findViewHolderForAdapterPosition has no view holders and returns null.
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The time dialog is the AlertDialog of the activity's dialog fragment, and the first
        // child of its custom view is the text field.
        AlertDialog dialog = (AlertDialog) activity.dialog.getDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText("45");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(45, activity.workoutData.actions.get(1).getTime());

        // Drag the first below the second.
        new ItemMoveCallback(activity.adapter).onMove(list,
            list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1));
        // onMove is called directly, as a drag would call it, and swaps the two actions in
        // workoutData.
        assertEquals(Arrays.asList(2, 1), ids(activity));

        // Reset brings back the day as the program gave it: the order 1, 2 and the 40 s that had
        // been edited to 45.
        shadowOf(activity).clickMenuItem(R.id.mItemReset);
        assertEquals(Arrays.asList(1, 2), ids(activity));
        assertEquals(40, activity.workoutData.actions.get(1).getTime());

        // Edit opens the library; the exercises ticked there are appended with their own time.
        shadowOf(activity).clickMenuItem(R.id.mItemEdit);
        // The library screen is given all four exercises, not only the day's.
        Intent library = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectExerciseActivity.class.getName(), library.getComponent().getClassName());
        assertEquals(4, library.getParcelableArrayListExtra("ALL_EXERCISES").size());
        // receiveResult delivers the library's result as if it had finished. Action 3 is appended
        // at the end and takes Boat's own 25 s from the library.
        shadowOf(activity).receiveResult(library, Activity.RESULT_OK,
            new Intent().putIntegerArrayListExtra("ADD_ACTIONS", new ArrayList<>(Arrays.asList(3))));
        assertEquals(Arrays.asList(1, 2, 3), ids(activity));
        assertEquals(25, activity.workoutData.actions.get(2).getTime());
    }

    private static ArrayList<Integer> ids(PreviewActivity activity) {
        ArrayList<Integer> ids = new ArrayList<>();
        for (Action action : activity.workoutData.actions) ids.add(action.getActionId());
        return ids;
    }
}

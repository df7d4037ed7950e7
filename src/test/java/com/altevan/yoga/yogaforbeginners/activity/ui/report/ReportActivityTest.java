/*
 * Checks the progress report and the history list built from the same records: two workouts two
 * days apart, two weight entries and a stored height of 175 and weight of 68 are written before
 * each test, and the screens are then opened fresh. Every expected value below is worked out from
 * those records, so changing the fixture data means redoing the sums.
 */
package com.altevan.yoga.yogaforbeginners.activity.ui.report;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.altevan.yoga.yogaforbeginners.R;
import com.altevan.yoga.yogaforbeginners.activity.ui.history.HistoryActivity;
import com.altevan.yoga.yogaforbeginners.model.HistoryItem;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import reporting.WorkoutRecords;
import util.PreferenceHelper;

@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {
    /**
     * One day in milliseconds, used to place the first workout two days before the second.
     */
    private static final long DAY = 24 * 3600 * 1000L;
    private Context context;

    /**
     * The duration in seconds goes into status and the calories into progress, with endTime
     * derived from start, so 600 s gives endTime = start + 600000.
     */
    private static HistoryItem workout(String title, long start, int seconds, int kcal) {
        HistoryItem item = new HistoryItem();
        item.title = title;
        item.startTime = start;
        item.endTime = start + seconds * 1000L;
        item.status = seconds;
        item.progress = kcal;
        return item;
    }

    @Before
    public void record() throws Exception {
        // AndroidViewModelFactory keeps the first test's Application in a static; each test has its own.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
        context = RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        // Two days apart, so each workout becomes its own chart entry.
        WorkoutRecords.addWorkout(context, workout("Morning flow", now - 2 * DAY, 600, 50));
        WorkoutRecords.addWorkout(context, workout("Evening stretch", now, 330, 30));
        WorkoutRecords.addWeight(context, 70f);
        WorkoutRecords.addWeight(context, 68f);
        // Height 175 is read as centimetres: the target weight below uses 1.75 m.
        new PreferenceHelper(context).editor.putFloat("CURRENT_HEIGHT", 175f).putFloat("CURRENT_WEIGHT", 68f).commit();
    }

    private static String text(ReportActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void reportShowsTotalsWeightsAndCharts() {
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class).setup().get();
        // 600 s + 330 s = 930 s, which is 15.5 minutes, shown as "15" with the fraction dropped;
        // calories are 50 + 30 = 80.
        assertEquals("15", text(activity, R.id.txt_minutes));
        assertEquals("80", text(activity, R.id.txt_calories));
        assertEquals("2", text(activity, R.id.txt_workouts));
        assertEquals("kg", text(activity, R.id.txt_chart_unit));
        // Highest and lowest come from the two weight entries; the recent weight is the last one
        // added, 68.
        assertEquals("70.0 kg", text(activity, R.id.txt_highest_weight));
        assertEquals("68.0 kg", text(activity, R.id.txt_lowest_weight));
        // The target is 22.9 × height² in metres, concatenated as a float, so the activity must
        // produce the same float text.
        assertEquals("Target weight: " + (22.9f * (1.75f * 1.75f)) + " kg", text(activity, R.id.txt_good_weight));
        assertEquals("Recent weight: 68.0 kg", text(activity, R.id.txt_recent_weight));
        assertEquals(2, activity.mChart.getData().getDataSetByIndex(0).getEntryCount());
        assertEquals(2, activity.mCaloriesChart.getData().getDataSetByIndex(0).getEntryCount());
        // Calories chart entries run oldest first, so index 1 is the 30 kcal evening workout.
        assertEquals(30f, activity.mCaloriesChart.getData().getDataSetByIndex(0).getEntryForIndex(1).getY(), 0f);
    }

    @Test
    public void weightsAndTargetInPoundsWhenNotMetric() {
        // The unit must be set before the activity is built, since values are formatted during
        // setup.
        new PreferenceHelper(context).editor.putString("WEIGHT_UNIT", "lb").commit();
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class).setup().get();
        // 70 kg × 2.20462 = 154.32, shown to one decimal as 154.3 lb; the target uses the same
        // factor.
        assertEquals("154.3 lb", text(activity, R.id.txt_highest_weight));
        assertEquals("Target weight: " + (22.9f * (1.75f * 1.75f) * 2.20462f) + " lb", text(activity, R.id.txt_good_weight));
    }

    @Test
    public void historyButtonOpensWorkoutsNewestFirst() {
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class).setup().get();
        activity.findViewById(R.id.btn_history).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), intent.getComponent().getClassName());

        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, intent).setup().get();
        RecyclerView list = history.findViewById(R.id.rc_history);
        // measure(0, 0) passes unspecified specs; laying out at a fixed size then creates the
        // child rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getChildCount());
        TextView title = list.getChildAt(0).findViewById(android.R.id.text1);
        TextView details = list.getChildAt(0).findViewById(android.R.id.text2);
        // Newest first: the evening workout, logged at now, heads the list.
        assertEquals("Evening stretch", title.getText().toString());
        // The details end with the duration as minutes:seconds, so 330 s becomes 5:30, then the
        // calories.
        assertEquals(true, details.getText().toString().endsWith(" · 5:30 · 30 kcal"));
    }
}

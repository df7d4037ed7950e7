/*
 * A Robolectric test of SelectExerciseActivity, the exercise library, which is given the four
 * Fixtures exercises through the ALL_EXERCISES extra. One test walks the whole flow: the default
 * order, filtering by type from the menu, searching by name, ticking a row and leaving with back.
 * Leaving returns the ticked action ids in ADD_ACTIONS.
 */
package com.altevan.yoga.yogaforbeginners.workout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.altevan.yoga.yogaforbeginners.R;
import com.altevan.yoga.yogaforbeginners.activity.SelectExerciseActivity;
import com.altevan.yoga.yogaforbeginners.retrofit.ExerciseObject;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SelectExerciseActivityTest {

    @Test
    public void filtersSearchesAndReturnsTheTickedExercises() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectExerciseActivity.class)
            .putExtra("PARENT", 0)
            .putParcelableArrayListExtra("ALL_EXERCISES", Fixtures.exercises());
        SelectExerciseActivity activity = Robolectric.buildActivity(SelectExerciseActivity.class, intent).setup().get();
        assertEquals("Exercise library", activity.getTitle().toString());
        // Types in reverse order, then by action id.
        assertEquals(Arrays.asList("Mountain", "Tree", "Boat", "Child"), names(activity));

        shadowOf(activity).clickMenuItem(R.id.nav_action_standing);
        // The Standing filter keeps only Mountain and Tree, in the same order as before.
        assertEquals(Arrays.asList("Mountain", "Tree"), names(activity));
        // The filter goes back to all types before searching. "BOA" still finds Boat, so the
        // search ignores case.
        shadowOf(activity).clickMenuItem(R.id.nav_action_all);
        activity.onQueryTextChange("BOA");
        assertEquals(Arrays.asList("Boat"), names(activity));

        RecyclerView list = activity.findViewById(R.id.list_action);
        list.measure(0, 0);
        // Measuring and laying out the list creates the view holder for the one row left after the
        // search.
        list.layout(0, 0, 1000, 2000);
        ((CheckBox) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cbExercise)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Leaving with back returns only the ticked id, Boat's 3.
        activity.onBackPressed();
        assertEquals(Arrays.asList(3),
            shadowOf(activity).getResultIntent().getIntegerArrayListExtra("ADD_ACTIONS"));
    }

    /**
     * This reads the adapter's current list, the one that filtering and searching replace.
     */
    private static ArrayList<String> names(SelectExerciseActivity activity) {
        ArrayList<String> names = new ArrayList<>();
        for (ExerciseObject exercise : activity.adapter.exercises) names.add(exercise.getName());
        return names;
    }
}

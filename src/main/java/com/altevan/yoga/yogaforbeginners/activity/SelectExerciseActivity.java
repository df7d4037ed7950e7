/*
 * Lets the user browse and search a list of exercises passed in through the intent, and hands the
 * ADD_ACTIONS list, created empty in onCreate, back to the caller on back. onCreate reads the
 * extras, builds a SelectAdapter and fills it through filterByType. Menu items re-filter by type,
 * and the search view replaces the adapter's contents with name matches. Both paths write into the
 * same adapter.exercises list, so whichever ran last decides what is shown.
 */
package com.altevan.yoga.yogaforbeginners.activity;

import android.os.Bundle;
import android.widget.SearchView;

import android.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.altevan.yoga.yogaforbeginners.R;
import com.altevan.yoga.yogaforbeginners.adapter.SelectAdapter;
import com.altevan.yoga.yogaforbeginners.retrofit.ExerciseObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import app.ui.BaseEdgeToEdgeActivity;

public class SelectExerciseActivity extends BaseEdgeToEdgeActivity implements SearchView.OnQueryTextListener {
    public RecyclerView recyclerView;
    public ArrayList<Integer> addActions;
    public ArrayList allExercises;
    public android.os.Bundle extras;
    public androidx.appcompat.app.ActionBar actionBar;
    public android.view.Menu            menu;
    public com.altevan.yoga.yogaforbeginners.adapter.SelectAdapter adapter;
    /**
     * Positions 0–5 line up with the type menu items and with the index filterByType receives;
     * position 6 is not read by filterByType, because any index above 5 skips the lookup.
     */
    public final String[] exerciseTypes = new String[]{"Standing", "Seated", "Lying", "Kneeling", "Arm Balance", "Block", "All"};

    @Override
    public final void applyOverrideConfiguration(android.content.res.Configuration configuration) {
        // Copies the base context's current configuration into the override but keeps the
        // override's uiMode, so only the day/night mode comes from the override and everything
        // else follows the base resources.
        if (configuration != null) {
            int uiMode = configuration.uiMode;
            configuration.setTo(getBaseContext().getResources().getConfiguration());
            configuration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(configuration);
    }

    @Override
    public final void onBackPressed() {
        // Reuses the launching intent and attaches addActions under ADD_ACTIONS; result code -1 is
        // RESULT_OK, so the caller reads the result as a success.
        android.content.Intent intent = getIntent();
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putIntegerArrayList("ADD_ACTIONS", this.addActions);
        intent.putExtras(bundle);
        setResult(-1, intent);
        finish();
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setSupportActionBar(findViewById(R.id.action_bar));

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        applyTopPaddingColor(R.color.white);
        applyStatusBarColor(R.color.white);

        new SimpleDateFormat("dd/MMMM/yyyy", Locale.getDefault());
        getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(this), 0).edit();


        actionBar = getSupportActionBar();
        addActions = new ArrayList<>();
        recyclerView = findViewById(R.id.list_action);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        extras = getIntent().getExtras();
        // Without extras no adapter or exercise list is set up, and the screen stays empty.
        if (extras != null) {
            // A missing PARENT key reads as 0 and so gets the library title; any other value gets
            // the workout-detail title.
            int parent = extras.getInt("PARENT");
            allExercises = extras.getParcelableArrayList("ALL_EXERCISES");
            if (parent == 0) {
                setTitle(getString(R.string.strSelectSetActivityLibraryTitle));
            } else {
                setTitle(getString(R.string.str_WorkoutDetail_title));
            }
            adapter = new SelectAdapter();
            // One flag per row slot, 130 in all, each set to false before the adapter is attached;
            // rows beyond index 129 have no slot.
            adapter.checked = new boolean[130];
            adapter.exercises = new ArrayList<>();
            adapter.context = SelectExerciseActivity.this;
            for (int i = 0; i < 130; i++) {
                adapter.checked[i] = false;
            }
            new SimpleDateFormat("dd/MMMM/yyyy", Locale.getDefault());
            getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(this), 0).edit();
            recyclerView.setAdapter(adapter);
            // 7 is above 5, so the first display is the whole exercise list, sorted by
            // ExerciseComparator.
            filterByType(7);
        }
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_select_set;
    }


    @Override
    public final boolean onCreateOptionsMenu(android.view.Menu menu) {
        // Inflates the menu, keeps it in the menu field and wires the search view's hint and text
        // listener to this activity.
        getMenuInflater().inflate(R.menu.menu_select_set, menu);
        this.menu = menu;
        SearchView findViewById = (SearchView) menu.findItem(R.id.action_search).getActionView();
        findViewById.setQueryHint(getString(R.string.str_select_activity_search));
        findViewById.setOnQueryTextListener(this);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(android.view.MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // The home arrow returns early through onBackPressed. Each type item re-filters and then
        // falls through to the superclass. nav_action_all passes 6, which shows everything, while
        // standing through block pass 0 to 5 in exerciseTypes order.
        switch (itemId) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.nav_action_all:
                filterByType(6);
                break;
            case R.id.nav_action_arm_balance:
                filterByType(4);
                break;
            case R.id.nav_action_block:
                filterByType(5);
                break;
            case R.id.nav_action_kneeling:
                filterByType(3);
                break;
            case R.id.nav_action_lying:
                filterByType(2);
                break;
            case R.id.nav_action_seated:
                filterByType(1);
                break;
            case R.id.nav_action_standing:
                filterByType(0);
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        ArrayList<ExerciseObject> filterList = new ArrayList<>();
        for (int i = 0; i < allExercises.size(); i++) {
            ExerciseObject action = (ExerciseObject) allExercises.get(i);
            // Case-insensitive substring match on the name, e.g. "tree" matches "Tree Pose"; an
            // empty query matches every exercise and keeps allExercises order, since search
            // results are not sorted.
            if (action.getName().toLowerCase().contains(newText.toLowerCase())) {
                filterList.add(action);
            }
        }
        updateData(filterList);
        // Returning false leaves the SearchView's default handling in place.
        return false;
    }

    private void updateData(ArrayList<ExerciseObject> filterList) {
        // Replaces the contents of the adapter's own list in place and then redraws every row.
        adapter.exercises.clear();
        adapter.exercises.addAll(filterList);
        adapter.notifyDataSetChanged();
    }


    @Override
    public final boolean onQueryTextSubmit(String str) {
        // Submitting adds nothing, because results already follow each text change.
        return false;
    }

    // Any index above 5 shows every exercise
    public final void filterByType(int i) {
        // Matching uses contains, so a type string that holds both "Seated" and "Block" puts the
        // exercise under each of those filters.
        ArrayList arrayList = new ArrayList();
        if (i > 5) {
            arrayList.addAll(allExercises);
        } else {
            for (ExerciseObject action : (ArrayList<ExerciseObject>) allExercises) {
                if (action.getType().contains(exerciseTypes[i])) {
                    arrayList.add(action);
                }
            }
        }

        // Filtered results are sorted here, type first, then premium, then action id, before they
        // replace the adapter's list.
        Collections.sort(arrayList, new ExerciseComparator());
        adapter.exercises.clear();
        adapter.exercises.addAll(arrayList);
        adapter.notifyDataSetChanged();
    }

}

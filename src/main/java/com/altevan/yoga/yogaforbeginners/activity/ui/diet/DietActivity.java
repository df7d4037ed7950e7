/*
 * Loads a diet plan from the content server and lists its days. loadDiet asks the service for the
 * selected option and language, and the answer goes to ApiCallback with kind 1, while
 * MealsObserver reacts to each new value. completedDays is read from PreferenceHelper in onResume
 * and decides both the check marks and which day onClick opens.
 */
package com.altevan.yoga.yogaforbeginners.activity.ui.diet;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiClient;
import app.ui.BaseEdgeToEdgeActivity;
import app.yoga.ApiCallback;
import butterknife.ButterKnife;
import retrofit2.Callback;
import util.AppUtils;
import util.PreferenceHelper;

import com.altevan.yoga.yogaforbeginners.R;

/**
 * The 30-day diet plan: one row per day, the progress of the days marked done, and a vegetarian
 * option that loads the other plan. ApiCallback puts the loaded days into viewModel.items.
 */
public class DietActivity extends BaseEdgeToEdgeActivity {
    /**
     * Bound by ButterKnife.bind in onCreate and null before that.
     */
    RecyclerView mMealRc;
    ImageView mDietBanner;
    ProgressBar mProgressDiet;
    TextView mProgressTxt;
    CheckBox mCheckBoxVegetarian;

    public DietAdapter dietAdapter;
    public DietViewModel viewModel;
    /**
     * The number of diet days marked done; DietAdapter marks positions below it, and onClick opens
     * the day at it.
     */
    public int completedDays;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        dietAdapter = new DietAdapter(this);
        mMealRc.setLayoutManager(new LinearLayoutManager(this));
        mMealRc.setAdapter(dietAdapter);
        viewModel = new ViewModelProvider(this).get(DietViewModel.class);
        viewModel.items.observe(this, new MealsObserver(this));
        // Each toggle starts a fresh load of the plan for the new option.
        mCheckBoxVegetarian.setOnCheckedChangeListener((button, checked) -> loadDiet());
        loadDiet();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A day marked done on the meal screen shows in the progress on return.
        completedDays = new PreferenceHelper(this).getCompletedDietDays();
        // Setting the same list again makes the observers run, so the rows redraw with the new
        // completedDays.
        if (viewModel.items.getValue() != null) {
            viewModel.items.setValue(viewModel.items.getValue());
        }
    }

    /** Loads the plan of the option the checkbox selects, in the app language (OnBoardActivity's rule). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    void loadDiet() {
        String option = mCheckBoxVegetarian.isChecked() ? "vegetarian" : "normal";
        String langCode = new PreferenceHelper(this).getLanguage();
        // A stored code of at most two characters, such as en, falls back to
        // AppUtils.getDefaultLanguage(); a longer one such as en_US keeps its first two letters.
        langCode = langCode.length() <= 2 ? AppUtils.getDefaultLanguage() : langCode.substring(0, 2);
        ApiClient.getService(this).getDiet(option, langCode).enqueue((Callback) new ApiCallback(this, 1));
    }

    /** "Show meal": the first day not yet done. */
    public void onClick() {
        // Example: with 30 days and 30 done, the test fails and nothing opens.
        if (completedDays < dietAdapter.items.size()) {
            dietAdapter.openDay(completedDays);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_diet;
    }
}

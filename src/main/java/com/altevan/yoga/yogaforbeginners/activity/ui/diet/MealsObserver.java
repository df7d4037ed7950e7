/*
 * Refreshes DietActivity whenever its meal list changes. The adapter's items are replaced with the
 * new list. The progress bar's max becomes the list size, with completedDays as its progress.
 */
package com.altevan.yoga.yogaforbeginners.activity.ui.diet;

import androidx.lifecycle.Observer;

import com.altevan.yoga.yogaforbeginners.R;

import java.util.List;

public final class MealsObserver implements Observer {
    public final DietActivity activity;

    public MealsObserver(DietActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object p) {
        List meals = (List) p;
        DietActivity dietActivity = this.activity;

        dietActivity.dietAdapter.items.clear();
        dietActivity.dietAdapter.items.addAll(meals);
        dietActivity.dietAdapter.notifyDataSetChanged();

        dietActivity.dietAdapter.notifyDataSetChanged();

        dietActivity.mProgressDiet.setMax(meals.size());
        dietActivity.mProgressDiet.setProgress(dietActivity.completedDays);

        // For example, completedDays 12 gives the text "18" followed by the days string.
        int remainingProgress = 30 - dietActivity.completedDays;
        dietActivity.mProgressTxt.setText(remainingProgress + " " + dietActivity.getString(R.string.days));
    }
}

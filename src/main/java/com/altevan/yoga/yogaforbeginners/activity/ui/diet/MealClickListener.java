/*
 * Forwards a debounced click to MealDetailActivity.showDialogDone, so a quick double tap opens the
 * confirmation dialog only once.
 */
package com.altevan.yoga.yogaforbeginners.activity.ui.diet;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class MealClickListener extends DebouncingOnClickListener {
    public final MealDetailActivity activity;

    public MealClickListener(MealDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View p) {
        this.activity.showDialogDone();
    }
}

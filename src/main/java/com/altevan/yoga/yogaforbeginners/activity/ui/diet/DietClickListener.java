/*
 * Forwards a debounced click on any view it is set on to DietActivity.onClick, ignoring which view
 * was clicked.
 */
package com.altevan.yoga.yogaforbeginners.activity.ui.diet;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DietClickListener extends DebouncingOnClickListener {
    public final DietActivity activity;

    public DietClickListener(DietActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View p) {
        this.activity.onClick();
    }
}

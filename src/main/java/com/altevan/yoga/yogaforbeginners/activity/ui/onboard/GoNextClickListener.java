/*
 * Forwards a debounced click on the view it is set on to OnBoardActivity.goNext, which moves one
 * onboarding page forward or leaves onboarding.
 */
package com.altevan.yoga.yogaforbeginners.activity.ui.onboard;

import butterknife.internal.DebouncingOnClickListener;

import android.view.View;

public final class GoNextClickListener extends DebouncingOnClickListener {
    public final OnBoardActivity activity;

    public GoNextClickListener(OnBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.goNext();
    }
}

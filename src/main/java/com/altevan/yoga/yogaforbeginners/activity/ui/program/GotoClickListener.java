/*
 * Forwards taps on the program screen's go-to button to ProgramActivity.onClick. ButterKnife's
 * DebouncingOnClickListener collapses rapid repeated taps into one call.
 */
package com.altevan.yoga.yogaforbeginners.activity.ui.program;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class GotoClickListener extends DebouncingOnClickListener {
    public final ProgramActivity activity;

    public GotoClickListener(ProgramActivity programActivity) {
        this.activity = programActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public final void doClick(View view) {
        this.activity.onClick();
    }
}

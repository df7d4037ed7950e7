/*
 * Updates ProgramActivity when the observed joined status changes: it stores the flag, rebuilds
 * the options menu and labels the go-to button continue when joined or start otherwise.
 */
package com.altevan.yoga.yogaforbeginners.activity.ui.program;

import androidx.lifecycle.Observer;

import com.altevan.yoga.yogaforbeginners.R;

public final class ProgramStatusObserver implements Observer<Object> {
    public final ProgramActivity activity;

    public ProgramStatusObserver(ProgramActivity programActivity) {
        this.activity = programActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        ProgramActivity programActivity = this.activity;
        programActivity.isJoined = bool;
        programActivity.invalidateOptionsMenu();
        // Unboxing here throws NullPointerException on a null value, so the source must emit a
        // non-null Boolean.
        if (bool) {
            programActivity.mBtnGoto.setText(programActivity.getString(R.string.txt_continoue));
        } else {
            programActivity.mBtnGoto.setText(programActivity.getString(R.string.start));
        }
    }
}

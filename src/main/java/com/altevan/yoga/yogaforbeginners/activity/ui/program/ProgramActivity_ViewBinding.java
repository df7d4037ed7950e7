/*
 * Wires ProgramActivity's view fields to views in its inflated layout and attaches the go-to
 * button's click handler. Each lookup goes through ButterKnife's Utils, which throws with the
 * quoted field description if an id is missing or the view has the wrong type. A layout change
 * therefore shows up as a clear error at bind time rather than a later null. The constructor does
 * all the work; unbind is empty and leaves the fields and the listener in place.
 */
package com.altevan.yoga.yogaforbeginners.activity.ui.program;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.altevan.yoga.yogaforbeginners.R;
import com.altevan.yoga.yogaforbeginners.customui.ExpandableTextView;

import butterknife.internal.Utils;

public class ProgramActivity_ViewBinding implements Unbinder {
    /**
     * Holds the go-to button view that the constructor gives its click listener.
     */
    public final View gotoButtonView;

    public ProgramActivity_ViewBinding(ProgramActivity programActivity, View view) {
        programActivity.mRcProgram = Utils.findRequiredViewAsType(view, R.id.rc_program, "field 'mRcProgram'", RecyclerView.class);
        programActivity.mProgramDescription = Utils.castView(Utils.findRequiredView(view, R.id.txt_program_description, "field 'mProgramDescription'"), R.id.txt_program_description, "field 'mProgramDescription'", ExpandableTextView.class);
        programActivity.mBanner = Utils.castView(Utils.findRequiredView(view, R.id.img_program_banner, "field 'mBanner'"), R.id.img_program_banner, "field 'mBanner'", ImageView.class);
        programActivity.mPlanProgress = Utils.castView(Utils.findRequiredView(view, R.id.program_progress, "field 'mPlanProgress'"), R.id.program_progress, "field 'mPlanProgress'", ProgressBar.class);
        programActivity.mPlanCount = Utils.castView(Utils.findRequiredView(view, R.id.txt_plan_count, "field 'mPlanCount'"), R.id.txt_plan_count, "field 'mPlanCount'", TextView.class);
        // Looked up once and used for both the field and the click listener. The description names
        // both, so a missing id reports each binding that needs it.
        View gotoView = Utils.findRequiredView(view, R.id.btn_goto, "field 'mBtnGoto' and method 'onClick'");
        programActivity.mBtnGoto = Utils.castView(gotoView, R.id.btn_goto, "field 'mBtnGoto'", Button.class);
        gotoButtonView = gotoView;
        // GotoClickListener calls ProgramActivity.onClick, so the activity must provide that
        // method for taps on the button to do anything.
        gotoButtonView.setOnClickListener(new GotoClickListener(programActivity));
    }

    @Override
    public void unbind() {
    }
}

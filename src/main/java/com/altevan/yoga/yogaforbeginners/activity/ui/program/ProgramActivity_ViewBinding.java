package com.altevan.yoga.yogaforbeginners.activity.ui.program;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.altevan.yoga.yogaforbeginners.customui.ExpandableTextView;

import butterknife.internal.Utils;

/**
 * Fills ProgramActivity's view fields from the inflated layout. Each lookup is required and cast
 * to the declared widget type, and the quoted text names the field being filled.
 */
public class ProgramActivity_ViewBinding implements Unbinder {
    public final View gotoButtonView;

    public ProgramActivity_ViewBinding(ProgramActivity programActivity, View view) {
        programActivity.mRcProgram = Utils.findRequiredViewAsType(view, 2131362673, "field 'mRcProgram'", RecyclerView.class);
        programActivity.mProgramDescription = Utils.castView(Utils.findRequiredView(view, 2131362988, "field 'mProgramDescription'"), 2131362988, "field 'mProgramDescription'", ExpandableTextView.class);
        programActivity.mBanner = Utils.castView(Utils.findRequiredView(view, 2131362325, "field 'mBanner'"), 2131362325, "field 'mBanner'", ImageView.class);
        programActivity.mPlanProgress = Utils.castView(Utils.findRequiredView(view, 2131362631, "field 'mPlanProgress'"), 2131362631, "field 'mPlanProgress'", ProgressBar.class);
        programActivity.mPlanCount = Utils.castView(Utils.findRequiredView(view, 2131362986, "field 'mPlanCount'"), 2131362986, "field 'mPlanCount'", TextView.class);
        // One lookup serves as both the mBtnGoto field and the click target, which is why its
        // description also mentions onClick.
        View gotoView = Utils.findRequiredView(view, 2131362042, "field 'mBtnGoto' and method 'onClick'");
        programActivity.mBtnGoto = Utils.castView(gotoView, 2131362042, "field 'mBtnGoto'", Button.class);
        gotoButtonView = gotoView;
        gotoButtonView.setOnClickListener(new GotoClickListener(programActivity));
    }

    @Override
    public void unbind() {
    }
}

/*
 * Fills PreviewActivity's exercise list, banner, app bar, text fields and expandable description
 * from the given root view, and routes clicks on the accept button to onClick through
 * ButtonClickListener. Each lookup is required, so a missing id or a view of the wrong type fails
 * during binding. The error message names the field.
 */
package com.altevan.yoga.yogaforbeginners.activity.ui.preview;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.altevan.yoga.yogaforbeginners.R;
import com.altevan.yoga.yogaforbeginners.customui.ExpandableTextView;
import com.google.android.material.appbar.AppBarLayout;

public class PreviewActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the listener it set.
     */
    public final View acceptButton;

    public PreviewActivity_ViewBinding(PreviewActivity previewActivity, View view) {
        previewActivity.mDemoRc = Utils.findRequiredViewAsType(view, R.id.rcDemoExercise, "field 'mDemoRc'", RecyclerView.class);
        previewActivity.mBanner = Utils.castView(Utils.findRequiredView(view, R.id.img_banner, "field 'mBanner'"), R.id.img_banner, "field 'mBanner'", ImageView.class);
        previewActivity.mAppBarLayout = Utils.castView(Utils.findRequiredView(view, R.id.app_bar_layout, "field 'mAppBarLayout'"), R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        // ProgramListObserver writes to mTotal, mKcal, mExecutionTime, mMuscleFocus, mPlanLevel
        // and mBanner, so binding must come before it receives a value.
        previewActivity.mTotal = Utils.castView(Utils.findRequiredView(view, R.id.tvTotal, "field 'mTotal'"), R.id.tvTotal, "field 'mTotal'", TextView.class);
        previewActivity.mKcal = Utils.castView(Utils.findRequiredView(view, R.id.tvKcal, "field 'mKcal'"), R.id.tvKcal, "field 'mKcal'", TextView.class);
        previewActivity.mExecutionTime = Utils.castView(Utils.findRequiredView(view, R.id.tvExecutionTime, "field 'mExecutionTime'"), R.id.tvExecutionTime, "field 'mExecutionTime'", TextView.class);
        previewActivity.mMuscleFocus = Utils.castView(Utils.findRequiredView(view, R.id.tvMuscleFocus, "field 'mMuscleFocus'"), R.id.tvMuscleFocus, "field 'mMuscleFocus'", TextView.class);
        previewActivity.mPlanLevel = Utils.castView(Utils.findRequiredView(view, R.id.tvPlanLevel, "field 'mPlanLevel'"), R.id.tvPlanLevel, "field 'mPlanLevel'", TextView.class);
        previewActivity.mProgramDescription = Utils.castView(Utils.findRequiredView(view, R.id.expand_text_view, "field 'mProgramDescription'"), R.id.expand_text_view, "field 'mProgramDescription'", ExpandableTextView.class);
        acceptButton = Utils.findRequiredView(view, R.id.btAccept, "method 'onClick'");
        acceptButton.setOnClickListener(new ButtonClickListener(previewActivity));
    }

    @Override
    public void unbind() {
        // Only the click listener is removed; the activity's view fields keep their values.
        acceptButton.setOnClickListener(null);
    }
}

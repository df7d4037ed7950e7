/*
 * Fills OnBoardActivity's pager, dots indicator and both string arrays from the given root view
 * and its resources, and wires the next button to goNext through GoNextClickListener. Lookups are
 * required, so a missing id or wrong view type fails during binding.
 */
package com.altevan.yoga.yogaforbeginners.activity.ui.onboard;

import butterknife.internal.Utils;

import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import com.altevan.yoga.yogaforbeginners.R;
import com.altevan.yoga.yogaforbeginners.customui.NonSwipeableViewPager;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

public class OnBoardActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the listener it set.
     */
    public final View nextButton;

    public OnBoardActivity_ViewBinding(OnBoardActivity onBoardActivity, View view) {
        onBoardActivity.viewPager = Utils.findRequiredViewAsType(view, R.id.vp_on_boarding, "field 'viewPager'", NonSwipeableViewPager.class);
        onBoardActivity.springDotsIndicator = Utils.castView(Utils.findRequiredView(view, R.id.spring_dots_indicator, "field 'springDotsIndicator'"), R.id.spring_dots_indicator, "field 'springDotsIndicator'", SpringDotsIndicator.class);
        // The quoted text names the bound method and is used in the error message if btn_next is
        // missing.
        nextButton = Utils.findRequiredView(view, R.id.btn_next, "method 'goNext'");
        nextButton.setOnClickListener(new GoNextClickListener(onBoardActivity));
        Resources resources = view.getContext().getResources();
        onBoardActivity.mOnboardTitles = resources.getStringArray(R.array.onboard_titles);
        onBoardActivity.mOnboardContents = resources.getStringArray(R.array.onboard_contents);
    }

    @Override
    public void unbind() {
        // Only the click listener is removed; the activity's view and array fields keep their
        // values.
        nextButton.setOnClickListener(null);
    }
}

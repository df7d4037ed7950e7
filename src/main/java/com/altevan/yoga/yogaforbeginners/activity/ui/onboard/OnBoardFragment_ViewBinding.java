/*
 * Assigns OnBoardFragment's title, content and image views from the inflated view, failing with
 * the quoted field name if an id is missing or the view has the wrong type. unbind does nothing,
 * so the fragment's fields keep their views after unbinding.
 */
package com.altevan.yoga.yogaforbeginners.activity.ui.onboard;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.altevan.yoga.yogaforbeginners.R;

public class OnBoardFragment_ViewBinding implements Unbinder {

    public OnBoardFragment_ViewBinding(OnBoardFragment onBoardFragment, View view) {
        onBoardFragment.tvOnboardTitle = Utils.findRequiredViewAsType(view, R.id.tv_on_boarding_title, "field 'tvOnboardTitle'", TextView.class);
        onBoardFragment.tvOnboardContent = Utils.castView(Utils.findRequiredView(view, R.id.tv_on_boarding_content, "field 'tvOnboardContent'"), R.id.tv_on_boarding_content, "field 'tvOnboardContent'", TextView.class);
        onBoardFragment.imgOnboard = Utils.castView(Utils.findRequiredView(view, R.id.iv_on_boarding_image, "field 'imgOnboard'"), R.id.iv_on_boarding_image, "field 'imgOnboard'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}

/*
 * Connects PremiumActivity's fields and click handler to its layout, and ButterKnife.bind in that
 * activity's onCreate constructs it with the window's decor view as the source. Each field is
 * filled by finding a required view by id and casting it to the field's type. The three plan rows
 * get click listeners that forward to target.onClick, and the rows are also kept in fields here.
 */
package com.altevan.yoga.yogaforbeginners.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.altevan.yoga.yogaforbeginners.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PremiumActivity_ViewBinding implements Unbinder {
    public View leftTimeView;
    public View yearlyView;
    public View monthlyView;

    public PremiumActivity_ViewBinding(final PremiumActivity target, View source) {
        // findRequiredView fails with the quoted field description when the layout lacks the id,
        // and castView fails the same way when the view is another type, so a layout change shows
        // up at bind time.
        target.fabPremium = Utils.castView(Utils.findRequiredView(source, R.id.fab_restore, "field 'fabPremium'"), R.id.fab_restore, "field 'fabPremium'", FloatingActionButton.class);
        target.mBanner = Utils.castView(Utils.findRequiredView(source, R.id.img_banner, "field 'mBanner'"), R.id.img_banner, "field 'mBanner'", ImageView.class);
        target.mMonthlyPrice = Utils.castView(Utils.findRequiredView(source, R.id.txt_monthly_price, "field 'mMonthlyPrice'"), R.id.txt_monthly_price, "field 'mMonthlyPrice'", TextView.class);
        target.mYearlyPrice = Utils.castView(Utils.findRequiredView(source, R.id.txt_yearly_price, "field 'mYearlyPrice'"), R.id.txt_yearly_price, "field 'mYearlyPrice'", TextView.class);
        target.mLeftTimePrice = Utils.castView(Utils.findRequiredView(source, R.id.txt_left_time_price, "field 'mLeftTimePrice'"), R.id.txt_left_time_price, "field 'mLeftTimePrice'", TextView.class);
        target.mPremiumProgress = Utils.castView(Utils.findRequiredView(source, R.id.plan_progressBar, "field 'mPremiumProgress'"), R.id.plan_progressBar, "field 'mPremiumProgress'", ProgressBar.class);
        target.mPremiumPrgText = Utils.castView(Utils.findRequiredView(source, R.id.txt_plan_progress, "field 'mPremiumPrgText'"), R.id.txt_plan_progress, "field 'mPremiumPrgText'", TextView.class);
        target.mMonthlyOriginalPrice = Utils.castView(Utils.findRequiredView(source, R.id.txt_monthly_price_nn, "field 'mMonthlyOriginalPrice'"), R.id.txt_monthly_price_nn, "field 'mMonthlyOriginalPrice'", TextView.class);
        target.mYearlyOriginalPrice = Utils.castView(Utils.findRequiredView(source, R.id.txt_yearly_price_nn, "field 'mYearlyOriginalPrice'"), R.id.txt_yearly_price_nn, "field 'mYearlyOriginalPrice'", TextView.class);
        target.mLeftTimeOriginalPrice = Utils.castView(Utils.findRequiredView(source, R.id.txt_leftime_price_nn, "field 'mLeftTimeOriginalPrice'"), R.id.txt_leftime_price_nn, "field 'mLeftTimeOriginalPrice'", TextView.class);
        View view;
        // The chained assignment keeps the row in a field and also in the local that is used to
        // attach its listener.
        leftTimeView = view = Utils.findRequiredView(source, R.id.ln_premium_left_time, "method 'onClick'");
        // DebouncingOnClickListener drops further clicks until the next main-thread frame, so a
        // quick double tap on a plan row launches one purchase, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        yearlyView = view = Utils.findRequiredView(source, R.id.ln_premium_yearly, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This row is wired like the two above; every row calls the one onClick, which tells them
        // apart by view id.
        monthlyView = view = Utils.findRequiredView(source, R.id.ln_premium_monthly, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
    }
}

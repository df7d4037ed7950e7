package com.altevan.yoga.yogaforbeginners.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.altevan.yoga.yogaforbeginners.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import g.b.b;
import g.b.c;

public class PremiumActivity_ViewBinding implements Unbinder {
    public View leftTimeView;
    public View yearlyView;
    public View monthlyView;

    public PremiumActivity_ViewBinding(final PremiumActivity target, View source) {
        target.fabPremium = c.a(c.b(source, R.id.fab_restore, "field 'fabPremium'"), R.id.fab_restore, "field 'fabPremium'", FloatingActionButton.class);
        target.mBanner = c.a(c.b(source, R.id.img_banner, "field 'mBanner'"), R.id.img_banner, "field 'mBanner'", ImageView.class);
        target.mMonthlyPrice = c.a(c.b(source, R.id.txt_monthly_price, "field 'mMonthlyPrice'"), R.id.txt_monthly_price, "field 'mMonthlyPrice'", TextView.class);
        target.mYearlyPrice = c.a(c.b(source, R.id.txt_yearly_price, "field 'mYearlyPrice'"), R.id.txt_yearly_price, "field 'mYearlyPrice'", TextView.class);
        target.mLeftTimePrice = c.a(c.b(source, R.id.txt_left_time_price, "field 'mLeftTimePrice'"), R.id.txt_left_time_price, "field 'mLeftTimePrice'", TextView.class);
        target.mPremiumProgress = c.a(c.b(source, R.id.plan_progressBar, "field 'mPremiumProgress'"), R.id.plan_progressBar, "field 'mPremiumProgress'", ProgressBar.class);
        target.mPremiumPrgText = c.a(c.b(source, R.id.txt_plan_progress, "field 'mPremiumPrgText'"), R.id.txt_plan_progress, "field 'mPremiumPrgText'", TextView.class);
        target.mMonthlyOriginalPrice = c.a(c.b(source, R.id.txt_monthly_price_nn, "field 'mMonthlyOriginalPrice'"), R.id.txt_monthly_price_nn, "field 'mMonthlyOriginalPrice'", TextView.class);
        target.mYearlyOriginalPrice = c.a(c.b(source, R.id.txt_yearly_price_nn, "field 'mYearlyOriginalPrice'"), R.id.txt_yearly_price_nn, "field 'mYearlyOriginalPrice'", TextView.class);
        target.mLeftTimeOriginalPrice = c.a(c.b(source, R.id.txt_leftime_price_nn, "field 'mLeftTimeOriginalPrice'"), R.id.txt_leftime_price_nn, "field 'mLeftTimeOriginalPrice'", TextView.class);
        View view;
        // All three plan rows route to the single target.onClick, which dispatches on the view id.
        // The row views stay in fields after binding.
        leftTimeView = view = c.b(source, R.id.ln_premium_left_time, "method 'onClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.onClick(p0);
            }
        });
        yearlyView = view = c.b(source, R.id.ln_premium_yearly, "method 'onClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.onClick(p0);
            }
        });
        monthlyView = view = c.b(source, R.id.ln_premium_monthly, "method 'onClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.onClick(p0);
            }
        });
    }
}

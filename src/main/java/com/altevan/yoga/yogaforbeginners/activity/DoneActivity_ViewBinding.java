/*
 * Fills DoneActivity's view fields from source and wires its clicks in the ButterKnife style,
 * where a required view missing from the layout throws with the quoted field name. One debouncing
 * listener serves both the heart and the diet icon, and unbind detaches it from both; the other
 * fields keep their views.
 */
package com.altevan.yoga.yogaforbeginners.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altevan.yoga.yogaforbeginners.R;

/** Binds DoneActivity's views; the diet icon and the heart go to DoneActivity.onClick. */
public class DoneActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so that unbind can clear the listeners.
     */
    private final View dietView;
    private final View heartView;

    public DoneActivity_ViewBinding(final DoneActivity target, View source) {
        target.txtCompleted = Utils.findRequiredViewAsType(source, R.id.txtCompleted, "field 'txtCompleted'", TextView.class);
        target.txtCalCount = Utils.findRequiredViewAsType(source, R.id.txtCalCount, "field 'txtCalCount'", TextView.class);
        target.txtTimeCount = Utils.findRequiredViewAsType(source, R.id.txtTimeCount, "field 'txtTimeCount'", TextView.class);
        target.txtExerciseCount = Utils.findRequiredViewAsType(source, R.id.txtExerciseCount, "field 'txtExerciseCount'", TextView.class);
        target.mSWHealthConnect = Utils.findRequiredViewAsType(source, R.id.mSWHealthConnect, "field 'mSWHealthConnect'", SwitchCompat.class);
        heartView = Utils.findRequiredView(source, R.id.healthCareHearth, "field 'healthCareHearth' and method 'onClick'");
        target.healthCareHearth = Utils.castView(heartView, R.id.healthCareHearth, "field 'healthCareHearth'", ImageView.class);
        // The diet icon has no field on target; only its click is wired.
        dietView = Utils.findRequiredView(source, R.id.ivDiet, "method 'onClick'");
        // Debouncing drops a second click that arrives before the first one has been handled, so a
        // quick double tap runs onClick once.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        };
        heartView.setOnClickListener(click);
        dietView.setOnClickListener(click);
    }

    @Override
    public void unbind() {
        heartView.setOnClickListener(null);
        dietView.setOnClickListener(null);
    }
}

/*
 * Wires ReportActivity to its layout when the binding is constructed: each field is looked up in
 * the source view and cast to its widget type, and the history button gets a click listener. All
 * of this happens in the constructor, so the target's fields are usable as soon as the binding
 * exists.
 */
package com.altevan.yoga.yogaforbeginners.activity.ui.report;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altevan.yoga.yogaforbeginners.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

/**
 * Binds ReportActivity's views by id, and routes debounced clicks on btn_history to goHistory. A
 * missing view throws.
 */
public class ReportActivity_ViewBinding implements Unbinder {
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    // The quoted description appears only in the exception message when the id is absent or the
    // view has another type.
    target.mMinutes = Utils.findRequiredViewAsType(source, R.id.txt_minutes, "field 'mMinutes'", TextView.class);
    target.mWorkouts = Utils.findRequiredViewAsType(source, R.id.txt_workouts, "field 'mWorkouts'", TextView.class);
    target.mCalories = Utils.findRequiredViewAsType(source, R.id.txt_calories, "field 'mCalories'", TextView.class);
    target.mRecentWeight = Utils.findRequiredViewAsType(source, R.id.txt_recent_weight, "field 'mRecentWeight'", TextView.class);
    target.mGoodWeight = Utils.findRequiredViewAsType(source, R.id.txt_good_weight, "field 'mGoodWeight'", TextView.class);
    target.mHighestWeight = Utils.findRequiredViewAsType(source, R.id.txt_highest_weight, "field 'mHighestWeight'", TextView.class);
    target.mLowestWeight = Utils.findRequiredViewAsType(source, R.id.txt_lowest_weight, "field 'mLowestWeight'", TextView.class);
    target.mCaloriesChart = Utils.findRequiredViewAsType(source, R.id.chart_calories, "field 'mCaloriesChart'", BarChart.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart_weight, "field 'mChart'", LineChart.class);
    target.mChartYUnit = Utils.findRequiredViewAsType(source, R.id.txt_chart_unit, "field 'mChartYUnit'", TextView.class);
    this.button = Utils.findRequiredView(source, R.id.btn_history, "method 'goHistory'");
    // DebouncingOnClickListener lets one click through and drops further clicks posted before it
    // is handled, so a double tap opens the history once.
    this.button.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.goHistory();
      }
    });
  }

  @Override
  public void unbind() {
  }
  /**
   * Holds the history button after its listener is attached; unbind leaves it and the target's
   * fields in place.
   */
  public final View button;
}

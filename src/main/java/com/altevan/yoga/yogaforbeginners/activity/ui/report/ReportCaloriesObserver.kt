/*
 * Redraws the calories bar chart whenever the report's list of BarEntry values changes.
 */
package com.altevan.yoga.yogaforbeginners.activity.ui.report

import androidx.lifecycle.Observer
import com.altevan.yoga.yogaforbeginners.R
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry

/** Puts the kcal per day into the calories chart. */
class ReportCaloriesObserver(private val activity: ReportActivity) : Observer<List<BarEntry>> {
    override fun onChanged(value: List<BarEntry>) {
        // Each change replaces the chart data with one new set labelled report_kcal, and
        // invalidate makes the chart draw it.
        activity.mCaloriesChart.data = BarData(BarDataSet(value, activity.getString(R.string.report_kcal)))
        activity.mCaloriesChart.invalidate()
    }
}

/*
 * Redraws the weight line chart from stored kilogram entries, converting them to pounds when the
 * user is not metric.
 */
package com.altevan.yoga.yogaforbeginners.activity.ui.report

import androidx.lifecycle.Observer
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import util.PreferenceHelper

/** Puts the weights (kg) into the weight chart in the user's unit, with the highest and lowest. */
class ReportWeightObserver(private val activity: ReportActivity) : Observer<List<Entry>> {
    override fun onChanged(value: List<Entry>) {
        val prefs = PreferenceHelper(activity)
        // 2.20462 pounds per kilogram, so an entry of 70 kg is drawn as 154.3 lb.
        val factor = if (prefs.isMetric()) 1f else 2.20462f
        val entries = value.map { Entry(it.x, it.y * factor) }
        activity.mChart.data = LineData(LineDataSet(entries, prefs.weightUnit()))
        activity.mChart.invalidate()
        // With no entries the chart shows an empty set, but the highest and lowest texts keep what
        // they showed before.
        if (entries.isNotEmpty()) {
            activity.mHighestWeight.text = String.format("%.1f %s", entries.maxOf { it.y }, prefs.weightUnit())
            activity.mLowestWeight.text = String.format("%.1f %s", entries.minOf { it.y }, prefs.weightUnit())
        }
    }
}

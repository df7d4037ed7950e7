/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): keeps what it is given, draws nothing. */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** An axis: its labels, granularity, lines and range. */
public class AxisBase extends ComponentBase {
    protected ValueFormatter mAxisValueFormatter;
    protected int mLabelCount;
    protected float mGranularity;
    protected boolean mGranularityEnabled, mDrawGridLines = true, mDrawAxisLine = true, mCenterAxisLabels, mCustomAxisMin;
    public float mAxisMaximum, mAxisMinimum, mAxisRange;

    public void setValueFormatter(ValueFormatter formatter) { mAxisValueFormatter = formatter; }
    /**
     * Any count is kept here; MPAndroidChart clamps it to 2..25.
     */
    public void setLabelCount(int count) { mLabelCount = count; }
    /**
     * Granularity stays off here; MPAndroidChart's setter also turns it on.
     */
    public void setGranularity(float granularity) { mGranularity = granularity; }
    public void setGranularityEnabled(boolean enabled) { mGranularityEnabled = enabled; }
    public void setDrawGridLines(boolean enabled) { mDrawGridLines = enabled; }
    public void setDrawAxisLine(boolean enabled) { mDrawAxisLine = enabled; }
    public void setCenterAxisLabels(boolean enabled) { mCenterAxisLabels = enabled; }

    /** A fixed minimum; the range runs from it to the maximum. */
    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
        mAxisRange = Math.abs(mAxisMaximum - min);
    }
}

/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): keeps what it is given, draws nothing. */
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

/** A marker view shown over a selected value, inflated from its layout. */
public class MarkerView extends RelativeLayout {
    /**
     * Held strongly, as a View; MPAndroidChart holds the chart through a weak reference.
     */
    private View chartView;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    public void setChartView(View chart) { chartView = chart; }
}

/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): keeps what it is given, draws nothing. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/** A chart view: its description, axes, legend, marker, data and touch settings. */
public abstract class BarLineChartBase<T extends ChartData<?>> extends View {
    private Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private T data;
    private MarkerView marker;
    private OnChartValueSelectedListener listener;
    /** Custom view-port offsets in use. */
    public boolean l0;
    public boolean touchEnabled, dragEnabled, scaleEnabled, drawGridBackground, highlightPerDragEnabled, pinchZoom;
    public float dragDecelerationFrictionCoef, visibleXRangeMaximum;
    public int maxVisibleValueCount;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() { return description; }
    public void setDescription(Description description) { this.description = description; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Legend getLegend() { return legend; }
    public T getData() { return data; }
    /**
     * This only stores the data, unlike MPAndroidChart, whose setData also recalculates the axis
     * ranges from it.
     */
    public void setData(T data) { this.data = data; }
    public void setMarker(MarkerView marker) { this.marker = marker; }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) { this.listener = listener; }
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }
    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }
    public void setHighlightPerDragEnabled(boolean enabled) { highlightPerDragEnabled = enabled; }
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    public void setDragDecelerationFrictionCoef(float coef) { dragDecelerationFrictionCoef = coef; }
    /**
     * This only stores the range, unlike MPAndroidChart, which turns it into a minimum horizontal
     * zoom of the view port.
     */
    public void setVisibleXRangeMaximum(float range) { visibleXRangeMaximum = range; }
    public void setMaxVisibleValueCount(int count) { maxVisibleValueCount = count; }
}

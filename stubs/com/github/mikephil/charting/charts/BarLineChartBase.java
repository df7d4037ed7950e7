/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): keeps what it is given, draws nothing. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.ChartData;

import S2.c_2;
import S2.e_2;
import S2.h_2;
import S2.i_2;
import S2.j_2;

/** A chart view: its description, axes, legend, marker, data and touch settings. */
public abstract class BarLineChartBase<T extends ChartData<?>> extends View {
    private c_2 description = new c_2();
    private final i_2 xAxis = new i_2();
    private final j_2 axisLeft = new j_2();
    private final j_2 axisRight = new j_2();
    private final e_2 legend = new e_2();
    private T data;
    private h_2 marker;
    private Z2.d_2 listener;
    /** Custom view-port offsets in use. */
    public boolean l0;
    public boolean touchEnabled, dragEnabled, scaleEnabled, drawGridBackground, highlightPerDragEnabled, pinchZoom;
    public float dragDecelerationFrictionCoef, visibleXRangeMaximum;
    public int maxVisibleValueCount;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public c_2 getDescription() { return description; }
    public void setDescription(c_2 description) { this.description = description; }
    public i_2 getXAxis() { return xAxis; }
    public j_2 getAxisLeft() { return axisLeft; }
    public j_2 getAxisRight() { return axisRight; }
    public e_2 getLegend() { return legend; }
    public T getData() { return data; }
    public void setData(T data) { this.data = data; }
    public void setMarker(h_2 marker) { this.marker = marker; }
    public void setOnChartValueSelectedListener(Z2.d_2 listener) { this.listener = listener; }
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }
    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }
    public void setHighlightPerDragEnabled(boolean enabled) { highlightPerDragEnabled = enabled; }
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    public void setDragDecelerationFrictionCoef(float coef) { dragDecelerationFrictionCoef = coef; }
    public void setVisibleXRangeMaximum(float range) { visibleXRangeMaximum = range; }
    public void setMaxVisibleValueCount(int count) { maxVisibleValueCount = count; }
}

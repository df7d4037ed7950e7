/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): keeps what it is given, draws nothing. */
package com.github.mikephil.charting.components;

/** A y axis: where its labels go and the space above the top value (percent). */
public class YAxis extends AxisBase {
    private YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;
    /**
     * Starts at 0 here; MPAndroidChart's YAxis leaves 10 percent by default.
     */
    private float spaceTop;

    public void setPosition(YAxisLabelPosition position) { this.position = position; }
    public void setSpaceTop(float percent) { spaceTop = percent; }

    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }
}

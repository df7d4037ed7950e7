/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): keeps what it is given, draws nothing. */
package com.github.mikephil.charting.listener;

/** Told when a chart value is selected; this stand-in selects none. */
public interface OnChartValueSelectedListener {
}

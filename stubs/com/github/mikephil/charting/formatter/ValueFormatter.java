/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): keeps what it is given, draws nothing. */
package com.github.mikephil.charting.formatter;

/** Turns an axis or entry value into its label. */
public abstract class ValueFormatter {
    /**
     * Abstract here; MPAndroidChart returns String.valueOf(value) unless overridden.
     */
    public abstract String getFormattedValue(float value);
}

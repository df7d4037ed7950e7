/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): keeps what it is given, draws nothing. */
package com.github.mikephil.charting.components;

/** The chart description. */
public class Description extends ComponentBase {
    /**
     * Null until set here; MPAndroidChart's Description starts as "Description Label".
     */
    private String text;

    public void setText(String text) { this.text = text; }
}

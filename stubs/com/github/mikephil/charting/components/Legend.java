/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): keeps what it is given, draws nothing. */
package com.github.mikephil.charting.components;

/** The legend: its place, orientation, form and spacing. */
public class Legend extends ComponentBase {
    private LegendVerticalAlignment verticalAlignment;
    private LegendHorizontalAlignment horizontalAlignment;
    private LegendOrientation orientation;
    private LegendForm form;
    private float xEntrySpace, formSize;

    public void setVerticalAlignment(LegendVerticalAlignment alignment) { verticalAlignment = alignment; }
    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) { horizontalAlignment = alignment; }
    public void setOrientation(LegendOrientation orientation) { this.orientation = orientation; }
    public void setForm(LegendForm form) { this.form = form; }
    public void setXEntrySpace(float space) { xEntrySpace = space; }
    public void setFormSize(float size) { formSize = size; }

    /**
     * One constant each here; MPAndroidChart's Legend enums offer more places, orientations and
     * forms.
     */
    public enum LegendVerticalAlignment { BOTTOM }
    public enum LegendHorizontalAlignment { LEFT }
    public enum LegendOrientation { HORIZONTAL }
    public enum LegendForm { SQUARE }
}

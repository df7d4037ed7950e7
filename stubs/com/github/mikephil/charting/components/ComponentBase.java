/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): keeps what it is given, draws nothing. */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.Utils;

/** A chart part's common settings. */
public class ComponentBase {
    protected boolean mEnabled = true;
    /**
     * These start at 0 here; MPAndroidChart starts them at 5 dp, 10 dp and black.
     */
    protected float mYOffset;
    protected float mTextSize;
    protected int mTextColor;

    public void setEnabled(boolean enabled) { mEnabled = enabled; }

    /** The offset in dp, kept in pixels. */
    public void setYOffset(float yOffset) { mYOffset = Utils.convertDpToPixel(yOffset); }

    /** The size in dp, kept in pixels. */
    public void setTextSize(float size) { mTextSize = Utils.convertDpToPixel(size); }

    public void setTextColor(int color) { mTextColor = color; }
}

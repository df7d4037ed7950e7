/*
 * Toggles a TextView between three lines and no line limit on each tap.
 */
package com.altevan.yoga.yogaforbeginners.customui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A description that shows its first lines and opens to the full text when tapped (and back). */
public class ExpandableTextView extends AppCompatTextView {
    private static final int COLLAPSED_LINES = 3;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(COLLAPSED_LINES);
        // Comparing with COLLAPSED_LINES flips the state: at 3 a tap lifts the limit, and any
        // other value goes back to 3.
        setOnClickListener(v -> setMaxLines(getMaxLines() == COLLAPSED_LINES ? Integer.MAX_VALUE : COLLAPSED_LINES));
    }
}

/*
 * Forwards a debounced click to PreviewActivity.onClick, passing along the view that was clicked.
 */
package com.altevan.yoga.yogaforbeginners.activity.ui.preview;

import butterknife.internal.DebouncingOnClickListener;

import android.view.View;

public final class ButtonClickListener extends DebouncingOnClickListener {
    public final PreviewActivity activity;

    public ButtonClickListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}

/*
 * Wires a RestFragment to its inflated layout: views go into the fragment's fields, three controls
 * get a debounced listener that forwards to target.onClick, and unbind clears those listeners.
 */
package com.altevan.yoga.yogaforbeginners.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altevan.yoga.yogaforbeginners.R;
import com.altevan.yoga.yogaforbeginners.customui.CustomVideoView;
import com.github.lzyzsd.circleprogress.CircleProgress;

/** Binds RestFragment's views and sends its button clicks to RestFragment.onClick. */
public class RestFragment_ViewBinding implements Unbinder {
    /**
     * Holds mSkipRest, mDescription and mAddTime so that unbind can reach them; none of the three
     * is a fragment field.
     */
    private final View[] clickViews;

    public RestFragment_ViewBinding(final RestFragment target, View source) {
        // Fails with an exception naming the field when the id is missing or the view is not a
        // CircleProgress.
        target.mRestTimeProgress = Utils.findRequiredViewAsType(source, R.id.mRestTimeProgress, "field 'mRestTimeProgress'", CircleProgress.class);
        target.mBreak = Utils.findRequiredViewAsType(source, R.id.mBreak, "field 'mBreak'", TextView.class);
        target.mExerciseName = Utils.findRequiredViewAsType(source, R.id.mExerciseName, "field 'mExerciseName'", TextView.class);
        target.mProgressCount = Utils.findRequiredViewAsType(source, R.id.mProgressCount, "field 'mProgressCount'", TextView.class);
        target.mExerciseCount = Utils.findRequiredViewAsType(source, R.id.mExerciseCount, "field 'mExerciseCount'", TextView.class);
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.mVideoView, "field 'mVideoView'", CustomVideoView.class);
        int[] ids = {R.id.mSkipRest, R.id.mDescription, R.id.mAddTime};
        clickViews = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
            // Drops clicks that follow too closely, until its reset posted on the main thread has
            // run.
            clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    // One handler serves all three ids; it gets the clicked view to tell them
                    // apart.
                    target.onClick(view);
                }
            });
        }
    }

    @Override
    public void unbind() {
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
    }
}

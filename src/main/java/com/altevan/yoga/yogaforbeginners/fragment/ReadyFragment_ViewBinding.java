/*
 * Wires a ReadyFragment to its inflated layout: the constructor copies each view into the
 * fragment's fields, then gives six controls a debounced listener that forwards to target.onClick,
 * and unbind detaches those listeners again.
 */
package com.altevan.yoga.yogaforbeginners.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altevan.yoga.yogaforbeginners.R;
import com.altevan.yoga.yogaforbeginners.customui.CustomVideoView;

/** Binds ReadyFragment's views and sends its button clicks to ReadyFragment.onClick. */
public class ReadyFragment_ViewBinding implements Unbinder {
    /**
     * The six clickable views, kept so that unbind clears exactly the listeners set here.
     */
    private final View[] clickViews;

    public ReadyFragment_ViewBinding(final ReadyFragment target, View source) {
        // Throws if source has no view with this id or the view has another type; the quoted text
        // names the field in that error.
        target.mWorkoutCountDown = Utils.findRequiredViewAsType(source, R.id.mWorkoutCountDown, "field 'mWorkoutCountDown'", TextView.class);
        target.mDone = Utils.findRequiredView(source, R.id.mDone, "field 'mDone'");
        target.mExerciseName = Utils.findRequiredViewAsType(source, R.id.mExerciseName, "field 'mExerciseName'", TextView.class);
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.mVideoView, "field 'mVideoView'", CustomVideoView.class);
        target.mBottomProgressBar = Utils.findRequiredViewAsType(source, R.id.mBottomProgressBar, "field 'mBottomProgressBar'", ProgressBar.class);
        target.mPause = Utils.findRequiredViewAsType(source, R.id.mPause, "field 'mPause'", ImageView.class);
        target.mPrevious = Utils.findRequiredViewAsType(source, R.id.mPrevious, "field 'mPrevious'", ImageView.class);
        target.mNext = Utils.findRequiredViewAsType(source, R.id.mNext, "field 'mNext'", ImageView.class);
        // mSound and mDescription are only clickable; the other four are also bound as fields and
        // are looked up again here.
        int[] ids = {R.id.mPause, R.id.mDone, R.id.mNext, R.id.mPrevious, R.id.mSound, R.id.mDescription};
        clickViews = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
            // Ignores further clicks until its reset, posted on the main thread, has run, so a
            // quick double tap reaches onClick once.
            clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
        }
    }

    @Override
    public void unbind() {
        // Only the listeners are cleared; the fragment's view fields keep their views.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
    }
}

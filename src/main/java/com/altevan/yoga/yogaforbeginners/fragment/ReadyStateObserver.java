/*
 * Redraws the ready screen whenever the observed exercise changes: it sets the localized name,
 * builds the video path, sizes the progress bar, then starts the video with a prepared listener.
 */
package com.altevan.yoga.yogaforbeginners.fragment;

import androidx.lifecycle.Observer;

import com.altevan.yoga.yogaforbeginners.retrofit.ExerciseObject;

import util.AppUtils;

/** Shows the exercise to do on the ReadyFragment: its name, its video and the progress range. */
public final class ReadyStateObserver implements Observer {
    public final ReadyFragment fragment;

    public ReadyStateObserver(ReadyFragment readyFragment) {
        this.fragment = readyFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ExerciseObject exerciseObject = (ExerciseObject) obj;
        ReadyFragment readyFragment = this.fragment;
        readyFragment.mExerciseName.setText(AppUtils.getLocalizedValue(readyFragment.requireContext(), "position", exerciseObject.getName()));
        // Plain concatenation: a videoDir of "/v/" and a video of "cat" give "/v/cat.mp4", so
        // videoDir must end with a separator.
        readyFragment.videoPath = readyFragment.videoDir + exerciseObject.getVideo() + ".mp4";
        // Milliseconds: an exerciseTime of 30 gives a maximum of 30000.
        readyFragment.mBottomProgressBar.setMax(readyFragment.exerciseTime * 1000);
        readyFragment.mVideoView.setVideoPath(readyFragment.videoPath);
        readyFragment.mVideoView.setOnPreparedListener(new ReadyVideoPreparedListener(readyFragment));
        readyFragment.mVideoView.start();
    }
}

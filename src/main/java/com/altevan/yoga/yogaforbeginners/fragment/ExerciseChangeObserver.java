/*
 * For each new exercise on the rest screen, builds its video path, starts playback, and shows the
 * localized exercise name and its duration as mm:ss.
 */
package com.altevan.yoga.yogaforbeginners.fragment;

import util.AppUtils;

import android.net.Uri;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.altevan.yoga.yogaforbeginners.retrofit.ExerciseObject;

public final class ExerciseChangeObserver implements Observer {
    public final RestFragment fragment;

    public ExerciseChangeObserver(RestFragment restFragment) {
        this.fragment = restFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ExerciseObject exerciseObject = (ExerciseObject) obj;
        RestFragment restFragment = this.fragment;
        // The path is plain concatenation, so videoDir must end with its own separator and
        // getVideo must return a name without extension.
        restFragment.videoUri = restFragment.videoDir + exerciseObject.getVideo() + ".mp4";
        restFragment.mVideoView.setVideoURI(Uri.parse(restFragment.videoUri));
        restFragment.mVideoView.start();
        // Minutes are not wrapped at an hour here, so 3725 seconds shows as 62:05.
        int minutes = exerciseObject.getTime().intValue() / 60;
        int seconds = exerciseObject.getTime().intValue() % 60;
        String exerciseName = AppUtils.getLocalizedValue(restFragment.requireContext(), "position", exerciseObject.getName());
        restFragment.mExerciseName.setText(exerciseName);
        TextView textView = restFragment.mExerciseCount;
        textView.setText(String.format("%02d:%02d", minutes, seconds));
    }
}

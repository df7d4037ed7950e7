/*
 * Drives the ready screen's exercise countdown. Every tick moves the bottom progress bar by
 * elapsed milliseconds. Each change of whole seconds also updates the fragment's remaining
 * seconds, the view model's remaining time and the current exercise's fraction in the view model's
 * progress list. On finish it sets all of these to their end state and then tells the fragment's
 * listener the exercise is done.
 */
package com.altevan.yoga.yogaforbeginners.fragment;

import viewmodel.WorkoutViewModel;

import android.os.CountDownTimer;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

public final class WorkoutCountDownTimer extends CountDownTimer {
    public final ReadyFragment fragment;

    public WorkoutCountDownTimer(ReadyFragment readyFragment, long millisInFuture) {
        // The 10 ms interval lets the millisecond-based progress bar move smoothly between
        // whole-second updates.
        super(millisInFuture, 10L);
        this.fragment = readyFragment;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        ReadyFragment readyFragment = this.fragment;
        readyFragment.remainingSeconds = 0;
        readyFragment.mWorkoutCountDown.setText("00:00");
        readyFragment.mBottomProgressBar.setProgress(readyFragment.exerciseTime * 1000);
        readyFragment.viewModel.remainingTime.setValue(0);
        ReadyFragment.ReadyFragmentListener readyFragmentListener = readyFragment.listener;
        if (readyFragmentListener != null) {
            readyFragmentListener.onDone();
        }
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        ReadyFragment readyFragment = this.fragment;
        int previousSeconds = readyFragment.remainingSeconds;
        int currentSeconds = (int) (millisUntilFinished / 1000);
        // Only the first tick in a new whole second publishes. For example, 4990 ms and 4000 ms
        // both give 4, so LiveData is set once for that second.
        if (previousSeconds != currentSeconds) {
            readyFragment.remainingSeconds = currentSeconds;
            readyFragment.viewModel.remainingTime.setValue(currentSeconds);
            int exerciseTime = readyFragment.exerciseTime;
            // Fraction of the exercise done: exerciseTime 30 with 12 seconds left gives (30 - 12)
            // / 30 = 0.6.
            float progress = (float) (exerciseTime - readyFragment.remainingSeconds) / exerciseTime;
            WorkoutViewModel workoutViewModel = readyFragment.viewModel;
            MutableLiveData progressData = workoutViewModel.progressList;
            List list = (List) progressData.getValue();
            list.set(workoutViewModel.currentIndex, Float.valueOf(progress));
            // Setting the same list back makes LiveData notify observers of the in-place change.
            progressData.setValue(list);
        }
        readyFragment.mBottomProgressBar.setProgress((int) ((readyFragment.exerciseTime * 1000) - millisUntilFinished));
    }
}

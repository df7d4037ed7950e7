/*
 * Turns each seconds count pushed through LiveData into a zero-padded minutes:seconds string and
 * writes it into the ready fragment's countdown text view.
 */
package com.altevan.yoga.yogaforbeginners.fragment;

import android.widget.TextView;

import androidx.lifecycle.Observer;

public final class CountdownTextObserver implements Observer {
    public final ReadyFragment fragment;

    public CountdownTextObserver(ReadyFragment readyFragment) {
        this.fragment = readyFragment;
    }

    @Override 
    public final void onChanged(Object obj) {
        Integer num = (Integer) obj;
        ReadyFragment readyFragment = this.fragment;
        // Whole hours are dropped, so 3725 seconds gives 125 % 60 = 2 minutes and 5 seconds, shown
        // as 02:05.
        int minutes = (num.intValue() % 3600) / 60;
        int seconds = num.intValue() % 60;
        TextView textView = readyFragment.mWorkoutCountDown;
        textView.setText(String.format("%02d:%02d", minutes, seconds));
    }
}

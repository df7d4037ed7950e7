/*
 * Fills PreviewActivity's header when a ProgramList arrives: banner, day or level label, muscle
 * focus, action count, total duration and an estimated calorie count. Duration and calories come
 * from the activity's workoutData actions and from the helper's rest time and weight, so
 * workoutData must be set before a value arrives. It ends by requesting the exercise list for the
 * current language through soService with an ExerciseListCallback.
 */
package com.altevan.yoga.yogaforbeginners.activity.ui.preview;

import com.altevan.yoga.yogaforbeginners.R;
import network.ExerciseListCallback;
import util.AppUtils;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.altevan.yoga.yogaforbeginners.retrofit.Action;
import com.altevan.yoga.yogaforbeginners.retrofit.ProgramList;

import java.util.ArrayList;

public final class ProgramListObserver implements Observer {
    public final PreviewActivity activity;

    public ProgramListObserver(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        // A value that is not a ProgramList throws ClassCastException here.
        ProgramList programList = (ProgramList) value;
        PreviewActivity activity = this.activity;
        Glide.with(activity)
                .load("https://cdn.example/images/programs/"
                + programList.getImage()).placeholder(R.drawable.ic_placeholder).into(activity.mBanner);
        // For programs with several plans the label shows a one-based day number, so dayNumber 0
        // reads as 1.
        if (programList.getTotal().intValue() > 1) {
            activity.mPlanLevel.setText(activity.getString(R.string.label_day) + " " + (activity.getDayNumber() + 1));
        } else {
            activity.mPlanLevel.setText(activity.getString(R.string.label_level) + programList.getLevel());
        }
        // The raw focus value is passed to AppUtils.getLocalizedValue under the "focus" key, and
        // its result is what the label shows.
        String focus = AppUtils.getLocalizedValue(activity, "focus", programList.getFocus());
        activity.mMuscleFocus.setText(focus);
        // workoutData.actions must be an ArrayList of Action, since both the count and the timing
        // loop cast it.
        activity.mTotal.setText("" + ((ArrayList) activity.workoutData.actions).size());
        int actionTime = 0;
        for (Action action : (ArrayList<Action>) activity.workoutData.actions) {
            actionTime += action.getTime();
        }
        Object[] timeArgs = new Object[2];
        int size = ((ArrayList) activity.workoutData.actions).size();
        // Total seconds: rest time between every action plus the actions' own time
        int totalSeconds = Integer.parseInt(activity.helper.preferences.getString("REST_TIME", "20")) * size + actionTime;
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        TextView executionTime = activity.mExecutionTime;
        timeArgs[0] = minutes;
        timeArgs[1] = seconds;
        executionTime.setText(String.format("%02d:%02d", timeArgs));
        // This scales a rate of 400 per hour by weight / 65. For a weight of 65 and 250 s, the
        // result is 1 * (250 / 3600 * 400) = 27.78, which the int cast below shows as 27.
        float kcal = activity.helper.getWeight() / 65.0F * (totalSeconds / 3600.0F * 400.0F);
        activity.mKcal.setText("" + (int) kcal);
        String language = activity.helper.getLanguage();
        String langCode;
        // Follows the same rule as OnBoardActivity.onCreate: a language longer than two characters
        // is cut to its first two, and any other language falls back to the default.
        if (!language.isEmpty() && language.length() > 2) {
            langCode = language.substring(0, 2);
        } else {
            langCode = AppUtils.getDefaultLanguage();
        }
        activity.soService.getListExercise(langCode).enqueue(new ExerciseListCallback(activity, true, langCode));
    }
}

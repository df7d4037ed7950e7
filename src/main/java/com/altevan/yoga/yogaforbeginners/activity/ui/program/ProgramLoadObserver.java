/*
 * Fills ProgramActivity's screen when a program's data arrives through LiveData: title,
 * description, workout list, day progress and banner image. It reads the saved progress through
 * the activity's programHelper, builds a new ProgramAdapter on each update and copies the
 * program's workouts into it. A null value is ignored, so the screen keeps whatever it showed
 * before.
 */
package com.altevan.yoga.yogaforbeginners.activity.ui.program;

import android.util.Log;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.altevan.yoga.yogaforbeginners.R;
import com.bumptech.glide.Glide;
import com.altevan.yoga.yogaforbeginners.retrofit.ProgramList;
import com.altevan.yoga.yogaforbeginners.retrofit.WorkoutList;

import adapter.ProgramAdapter;

import java.util.ArrayList;
import java.util.List;

public final class ProgramLoadObserver implements Observer<Object> {
    public final ProgramActivity activity;

    public ProgramLoadObserver(ProgramActivity programActivity) {
        this.activity = programActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The cast assumes the observed LiveData emits ProgramList; any other type throws
        // ClassCastException here.
        ProgramList programList = (ProgramList) obj;
        ProgramActivity programActivity = this.activity;

        if (programList != null) {
            Log.d("HAHA", "ProgramActivity " + programList.getName());

            // selectedDay is stored on the activity before anything else because the progress bar
            // and the days-left label below both read it.
            programActivity.selectedDay = programActivity.programHelper.getProgramProgress(programList.getId());
            programActivity.setTitle(programList.getName().toUpperCase());
            programActivity.mProgramDescription.setText(programList.getDescription());

            programActivity.mRcProgram.setLayoutManager(new LinearLayoutManager(programActivity));
            programActivity.mRcProgram.setNestedScrollingEnabled(false);
            // A fresh adapter is built on each update so that its program id matches the program
            // being shown.
            programActivity.programAdapter = new ProgramAdapter(programList.getId(), programActivity);

            ProgramAdapter programAdapter = programActivity.programAdapter;
            List<WorkoutList> workoutList = programList.getWorkoutList();
            // Clearing the items and then adding the new ones in place makes the adapter show
            // exactly this program's workouts, with no entries left from an earlier list.
            ArrayList items = programAdapter.items;
            items.clear();
            items.addAll(workoutList);
            programAdapter.notifyDataSetChanged();

            programActivity.mRcProgram.setAdapter(programActivity.programAdapter);

            programActivity.mPlanProgress.setProgress(programActivity.selectedDay);
            programActivity.mPlanProgress.setMax(programList.getTotal());
            // Days left is total minus selectedDay. For example, a total of 30 with selectedDay 12
            // shows 12 of 30 on the bar, and the label reads 18 followed by the days-left string.
            programActivity.mPlanCount.setText((programList.getTotal() - programActivity.selectedDay) + " " + programActivity.getString(R.string.label_days_left));

            // The banner address is the program's image name appended to a fixed base path, and
            // the placeholder drawable shows while Glide loads it.
            Glide.with(programActivity)
                    .load("https://cdn.example/images/programs/" + programList.getImage())
                    .placeholder(R.drawable.ic_placeholder).into(programActivity.mBanner);
        }
    }
}

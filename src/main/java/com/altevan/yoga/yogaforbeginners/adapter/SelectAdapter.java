/*
 * Binds the exercise library to checkbox rows and keeps the host activity's addActions list in
 * step with the ticks. The context must be a SelectExerciseActivity, since binding casts it to
 * reach that list, and both context and exercises have to be set before the list is shown.
 */
package com.altevan.yoga.yogaforbeginners.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.altevan.yoga.yogaforbeginners.R;
import com.altevan.yoga.yogaforbeginners.activity.SelectExerciseActivity;
import com.altevan.yoga.yogaforbeginners.retrofit.ExerciseObject;

import java.util.ArrayList;

import util.AppUtils;

/**
 * The exercise library with a tick per exercise. Ticking adds the exercise's action id to
 * SelectExerciseActivity.addActions, unticking removes it.
 */
public class SelectAdapter extends RecyclerView.Adapter<SelectAdapter.Holder> {
    public boolean[] checked;
    public ArrayList<ExerciseObject> exercises;
    public Context context;

    public static class Holder extends RecyclerView.ViewHolder {
        final CheckBox check;
        final TextView type;

        Holder(View view) {
            super(view);
            check = view.findViewById(R.id.cbExercise);
            type = view.findViewById(R.id.tvExerciseType);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_select, parent, false));
    }

    @Override
    public int getItemCount() {
        return exercises.size();
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ExerciseObject exercise = exercises.get(position);
        ArrayList<Integer> addActions = ((SelectExerciseActivity) context).addActions;
        // The old listener is removed first; otherwise setChecked on a recycled row would fire it
        // and add or remove the id of the exercise the row showed before.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setText(AppUtils.getLocalizedValue(context, "position", exercise.getName()));
        // The tick comes from addActions, not from the row, so scrolling away and back keeps it.
        holder.check.setChecked(addActions.contains(exercise.getActionId()));
        holder.type.setText(exercise.getType());
        holder.check.setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                addActions.add(exercise.getActionId());
            } else {
                addActions.remove(exercise.getActionId());
            }
        });
    }
}

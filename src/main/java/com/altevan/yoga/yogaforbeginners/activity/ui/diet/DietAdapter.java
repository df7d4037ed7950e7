/*
 * Renders each DietObject in items as a one-line system row titled with its day number, and adds a
 * check mark for days before activity.completedDays. Both a tap and DietActivity.onClick go
 * through openDay.
 */
package com.altevan.yoga.yogaforbeginners.activity.ui.diet;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.altevan.yoga.yogaforbeginners.R;
import com.altevan.yoga.yogaforbeginners.retrofit.DietObject;

import java.util.ArrayList;
import java.util.List;

/** The plan's days, "Day 1" onwards; a tap opens that day's meals. */
public class DietAdapter extends RecyclerView.Adapter<DietAdapter.DayHolder> {
    /**
     * Filled by its owner; changes show only after the adapter is notified.
     */
    public final List<DietObject> items = new ArrayList<>();
    private final DietActivity activity;

    public DietAdapter(DietActivity activity) {
        this.activity = activity;
    }

    /** Opens MealDetailActivity for the day at position (DAY counts from 1). */
    public void openDay(int position) {
        Intent intent = new Intent(activity, MealDetailActivity.class);
        intent.putExtra("DAY", position + 1);
        intent.putExtra("DIET_OBJECT", items.get(position));
        activity.startActivity(intent);
    }

    @NonNull
    @Override
    public DayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DayHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DayHolder holder, int position) {
        TextView text = (TextView) holder.itemView;
        // Example: with completedDays 2, the first two rows carry the check mark and the third has
        // none, each titled with the diet_day_title string and its number.
        text.setText(activity.getString(R.string.diet_day_title) + " " + (position + 1)
                + (position < activity.completedDays ? " \u2713" : ""));
        // The position is read when tapped, so it follows later changes to the list.
        holder.itemView.setOnClickListener(v -> openDay(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The root of the system one-line layout is a TextView itself, so no child lookups are needed.
     */
    static final class DayHolder extends RecyclerView.ViewHolder {
        DayHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}

/*
 * Shows one row per program day from items, which callers fill directly; a day with no actions is
 * labelled a rest day. Each bind reads the stored progress from activity.programHelper, and days
 * whose index is below it get the done mark. A tap calls activity.openDay with the row's current
 * position.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.altevan.yoga.yogaforbeginners.R;
import com.altevan.yoga.yogaforbeginners.activity.ui.program.ProgramActivity;
import com.altevan.yoga.yogaforbeginners.retrofit.WorkoutList;

import java.util.ArrayList;


/**
 * The days of a program: "Day N" (rest days say so), a mark on the days already done (those
 * before the stored progress); a tap opens the day through the listener.
 */
public class ProgramAdapter extends RecyclerView.Adapter<ProgramAdapter.DayHolder> {

    public interface ProgramAdapterListener {
        void openDay(int selectedDay);
    }

    /**
     * Public and filled by the caller, who has to notify the adapter after changing it.
     */
    public final ArrayList<WorkoutList> items = new ArrayList<>();
    private final int programId;
    private final ProgramActivity activity;

    public ProgramAdapter(Integer programId, ProgramActivity activity) {
        this.programId = programId;
        this.activity = activity;
    }

    @NonNull
    @Override
    public DayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DayHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_program_day, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DayHolder holder, int position) {
        String title = activity.getString(R.string.label_day) + " " + (position + 1);
        // An empty action list is what makes a rest day.
        if (items.get(position).getActions().isEmpty()) {
            title += " - " + activity.getString(R.string.label_rest_day);
        }
        holder.title.setText(title);
        // Progress counts finished days: with progress 3, positions 0 to 2 (Day 1 to Day 3) show
        // the mark.
        int progress = activity.programHelper.getProgramProgress(programId);
        holder.done.setVisibility(position < progress ? View.VISIBLE : View.INVISIBLE);
        // The position is read when tapped, so it follows later changes to the list.
        holder.itemView.setOnClickListener(v -> activity.openDay(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class DayHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final ImageView done;

        DayHolder(View view) {
            super(view);
            title = view.findViewById(R.id.txt_day_title);
            done = view.findViewById(R.id.img_day_done);
        }
    }
}

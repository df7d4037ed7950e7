/*
 * One listener class for the meal screen's dialogs, told apart by kind; the pressed button is not
 * checked, and kinds other than 0 do nothing.
 */
package dialog;

import android.content.DialogInterface;

import com.altevan.yoga.yogaforbeginners.activity.ui.diet.MealDetailActivity;

/**
 * The meal screen's dialog buttons. Kind 0, OK on "Mark Done": stores the shown day as done (the
 * plan's progress counts the days up to the highest marked) and closes the screen.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    private final MealDetailActivity activity;
    private final int kind;

    public DialogClickListener(MealDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 0) {
            // Progress never goes back: with 5 stored, marking day 3 keeps 5 and marking day 7
            // stores 7.
            activity.helper.setCompletedDietDays(Math.max(activity.helper.getCompletedDietDays(), activity.day));
            activity.finish();
        }
    }
}

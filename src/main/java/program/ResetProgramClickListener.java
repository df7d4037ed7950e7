/*
 * Dialog click handler selected by kind. Kind 0 writes zero progress for the activity's current
 * program through its PreferenceHelper and then republishes that program.
 */
package program;

import android.content.DialogInterface;

import com.altevan.yoga.yogaforbeginners.activity.ui.program.ProgramActivity;

/**
 * OK on the program screen's reset dialog (kind 0): the program's progress goes back to 0 and the
 * program is shown again, so the bar, the days left and the done marks follow.
 */
public final class ResetProgramClickListener implements DialogInterface.OnClickListener {
    public final ProgramActivity activity;
    public final int kind;

    public ResetProgramClickListener(ProgramActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Other kinds do nothing. The pressed button is not checked, so this belongs only on the
        // dialog's confirming button.
        if (kind == 0) {
            activity.programHelper.setProgramProgress(activity.program.getId(), 0);
            // Progress is saved first so the redraw reads 0; setting the same program object still
            // notifies observers, which triggers that redraw.
            activity.programViewModel.program.setValue(activity.program);
        }
    }
}

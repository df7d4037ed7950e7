/*
 * Handles confirming the removal of the current program from ProgramActivity's dialog. It marks
 * the activity as not joined and refreshes the menu. It then queues a delete of the program's
 * stored record on the database write executor and removes the program's reminders. Finally it
 * shows a toast and resets the go-to button's label to start.
 */
package com.altevan.yoga.yogaforbeginners.activity.ui.program;

import data.ProgramDeleteTask;
import data.ProgramRepository;
import data.ReminderDao;

import viewmodel.ProgramDataHolder;

import android.content.DialogInterface;
import android.widget.Toast;

import com.altevan.yoga.yogaforbeginners.R;
import com.altevan.yoga.yogaforbeginners.utils.ProgramDatabase;

public final class ProgramRemoveClickListener implements DialogInterface.OnClickListener {
    public final ProgramActivity activity;

    public ProgramRemoveClickListener(ProgramActivity programActivity) {
        this.activity = programActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        ProgramActivity programActivity = this.activity;
        programActivity.isJoined = false;
        // invalidateOptionsMenu makes the activity rebuild its menu, so items that depend on
        // isJoined match the new state.
        programActivity.invalidateOptionsMenu();
        ProgramDataHolder programDataHolder = programActivity.programViewModel;
        int programId = programActivity.program.getId();
        ProgramRepository programRepository = programDataHolder.repository;
        // The program record is deleted on the background executor. That delete may complete after
        // this method has returned and after the toast has appeared.
        ProgramDatabase.databaseWriteExecutor.execute(new ProgramDeleteTask(programRepository, programId));
        new ReminderDao(programActivity).deleteRemindersOfProgram(programActivity.program.getId());
        Toast.makeText(programActivity, programActivity.getString(R.string.remove_program_success), 0).show();
        programActivity.mBtnGoto.setText(programActivity.getString(R.string.start));
    }
}

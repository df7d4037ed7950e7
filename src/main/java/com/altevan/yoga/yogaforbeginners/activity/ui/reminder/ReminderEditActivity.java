/*
 * Lets the user edit a stored reminder and reschedule its alarm. onCreate loads the reminder named
 * by the Reminder_ID extra, copies its fields into the activity's title, date, time, repeat and
 * active strings, and parses date and time into numbers. Picker dialogs, the repeat switch, the
 * repeat count and type dialogs, and the active button then change those fields. The save menu
 * action queues an ActionRunnable on the AlarmScheduler. saveReminder writes the fields back,
 * cancels the old alarm, computes the repeat interval and queues a ReminderSaveTask before closing
 * the screen.
 */
package com.altevan.yoga.yogaforbeginners.activity.ui.reminder;

import callbacks.ActionRunnable;
import callbacks.ReminderSaveTask;

import util.AlarmScheduler;
import data.ReminderDao;

import model.ReminderItem;
import model.RepeatType;

import app.ui.BaseEdgeToEdgeActivity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altevan.yoga.yogaforbeginners.R;
import com.altevan.yoga.yogaforbeginners.receiver.AlarmReceiver;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Calendar;

@SuppressLint("NonConstantResourceId")
public class ReminderEditActivity extends BaseEdgeToEdgeActivity implements
        TimePickerDialog.OnTimeSetListener, DatePickerDialog.OnDateSetListener {

    /**
     * Equals the fallback id that onCreate uses when the intent carries no Reminder_ID extra.
     */
    public static final int DEFAULT_ID = 0;

    /**
     * Set to the edited date and time in saveReminder, with seconds zeroed.
     */
    public Calendar calendar;
    public AlarmReceiver alarmReceiver;
    public ReminderItem reminder;
    public ReminderDao reminderRepo;
    public AlarmScheduler executor;

    // Views (ButterKnife)
    @BindView(R.id.reminder_title) EditText mTitleText;
    @BindView(R.id.repeat_switch) Switch mRepeatSwitch;
    @BindView(R.id.set_time) TextView mTimeText;
    @BindView(R.id.set_date) TextView mDateText;
    @BindView(R.id.set_repeat) TextView mRepeatText;
    @BindView(R.id.set_repeat_no) TextView mRepeatNoText;
    @BindView(R.id.set_repeat_type) TextView mRepeatTypeText;
    @BindView(R.id.fab1) FloatingActionButton mFAB1;

    // Reminder data
    public String title, date, time, repeatNo, repeatState, fabState;
    public RepeatType repeatType;
    /**
     * Results of splitting date on slashes and time on colons in onCreate.
     */
    public String[] dateParts;
    public String[] timeParts;
    public int reminderId;
    /**
     * Numeric date and time. month is 1-based here, as in the date text, unlike Calendar's 0-based
     * months.
     */
    public int year, month, day, hour, minute;
    /**
     * Repeat interval in milliseconds, computed in saveReminder from repeatNo and repeatType.
     */
    public long repeatIntervalMillis;

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        executor = new AlarmScheduler(this);
        // bind fills the @BindView fields, so it must run before any of the view code below.
        ButterKnife.bind(this);

        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        applyTopPaddingColor(R.color.header);
        applyStatusBarColor(R.color.header);

        // Setup title listener
        mTitleText.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int i1, int i2, int i3) {}
            // title tracks the trimmed text on every edit, and any empty-field error is cleared as
            // soon as the user types.
            @Override public void onTextChanged(CharSequence s, int i1, int i2, int i3) {
                title = s.toString().trim();
                mTitleText.setError(null);
            }
            @Override public void afterTextChanged(Editable editable) {}
        });

        // Without the extra the id falls back to 0, and the lookup below uses that id.
        reminderId = getIntent().getIntExtra("Reminder_ID", 0);
        reminderRepo = new ReminderDao(this);
        // The fields below are read straight from the result, so the lookup must return a reminder
        // for this id.
        reminder = reminderRepo.getReminder(reminderId);

        // Initialize from reminder
        title = reminder.title;
        date = reminder.date;
        time = reminder.time;
        repeatState = reminder.repeat;
        repeatNo = reminder.repeatNo;
        // repeatType is kept as the enum. fromKey maps the stored key, and getKey turns it back
        // into a key in saveReminder.
        repeatType = RepeatType.fromKey(reminder.repeatType);
        fabState = reminder.active;

        // Set views
        mTitleText.setText(title);
        mDateText.setText(date);
        mTimeText.setText(time);
        mRepeatNoText.setText(repeatNo);
        mRepeatTypeText.setText(getString(repeatType.getStringResId()));
        // The summary uses repeatType's string form, not the localized label shown in
        // mRepeatTypeText.
        mRepeatText.setText(getString(R.string.repeat_every) + repeatNo + " " + repeatType + "(s)");

        // Only the exact strings false and true change the icon; any other stored value keeps the
        // layout's default drawable.
        if (fabState.equals("false")) {
            mFAB1.setImageDrawable(getDrawable(R.drawable.vector_top_left_ok));
        } else if (fabState.equals("true")) {
            mFAB1.setImageDrawable(getDrawable(R.drawable.vector_top_left_selected));
        }

        // When repeat is off, the off text replaces the summary set above. For any value other
        // than true or false the switch stays as laid out.
        if (repeatState.equals("false")) {
            mRepeatSwitch.setChecked(false);
            mRepeatText.setText(R.string.Repeat_Off);
        } else if (repeatState.equals("true")) {
            mRepeatSwitch.setChecked(true);
        }

        // Initialize calendar
        calendar = Calendar.getInstance();
        alarmReceiver = new AlarmReceiver();

        // Date is stored as day/month/year, time as hour:minute
        dateParts = date.split("/");
        timeParts = time.split(":");
        day = Integer.parseInt(dateParts[0]);
        month = Integer.parseInt(dateParts[1]);
        year = Integer.parseInt(dateParts[2]);
        hour = Integer.parseInt(timeParts[0]);
        minute = Integer.parseInt(timeParts[1]);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_edit, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Both home and discard leave without saving, and the edits held in the fields are
            // dropped with the activity.
            super.onBackPressed();
            return true;
        } else if (id == R.id.action_discard) {
            Toast.makeText(getApplicationContext(), getString(R.string.discard_reminder), Toast.LENGTH_SHORT).show();
            super.onBackPressed();
            return true;
        } else if (id == R.id.action_save) {
            // Writing title back into the field makes the empty check test the trimmed text, so a
            // title of only spaces counts as empty.
            mTitleText.setText(title);
            if (mTitleText.getText().toString().isEmpty()) {
                mTitleText.setError(getString(R.string.empty_field_error));
            } else {
                // A non-empty title queues an ActionRunnable on the scheduler rather than saving
                // in this method.
                executor.execute(new ActionRunnable(this, 0));
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_reminder_edit;
    }

    /**
     * Copies the edited fields into the reminder and stores it, then rebuilds the alarm time and
     * cancels the existing alarm for reminderId. It then queues ReminderSaveTask on the scheduler.
     * The toast and the close go through runOnUiThread, so this method can be called off the main
     * thread.
     */
    public final void saveReminder() {
        reminder.title = title;
        reminder.date = date;
        reminder.time = time;
        reminder.repeat = repeatState;
        reminder.repeatNo = repeatNo;
        reminder.repeatType = repeatType.getKey();
        reminder.active = fabState;

        reminderRepo.updateReminder(reminder);

        // Update calendar and alarm
        calendar.set(Calendar.MONTH, --month);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);

        // Cancelling by reminderId removes the alarm registered for this reminder before
        // ReminderSaveTask is queued.
        alarmReceiver.cancelAlarm(getApplicationContext(), reminderId);

        try {
            // Example: repeatNo 3 with HOUR gives 3 × 3,600,000 = 10,800,000 ms, and a month
            // counts as 30 days, or 2,592,000,000 ms. The long constants make the multiplication
            // run in long. A non-numeric repeatNo throws NumberFormatException, which is logged;
            // that case and the default branch leave repeatIntervalMillis at its previous value.
            switch (repeatType) {
                case MINUTE -> repeatIntervalMillis = Integer.parseInt(repeatNo) * 60_000L;
                case HOUR -> repeatIntervalMillis = Integer.parseInt(repeatNo) * 3_600_000L;
                case DAY -> repeatIntervalMillis = Integer.parseInt(repeatNo) * 86_400_000L;
                case WEEK -> repeatIntervalMillis = Integer.parseInt(repeatNo) * 604_800_000L;
                case MONTH -> repeatIntervalMillis = Integer.parseInt(repeatNo) * 2_592_000_000L;
                default -> {
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Queued after the calendar and the interval above have been set.
        executor.execute(new ReminderSaveTask(this, 0));
        // The toast and the screen's close run on the main thread.
        runOnUiThread(() -> {
        Toast.makeText(getApplicationContext(), getString(R.string.saved_reminder), Toast.LENGTH_SHORT).show();
        // super.onBackPressed closes the editor once the toast has been shown.
        super.onBackPressed();
        });
    }

    @SuppressLint("SetTextI18n")
    public void onSwitchRepeat(View view) {
        boolean on = ((Switch) view).isChecked();
        if (on) {
            repeatState = "true";
            mRepeatText.setText(getString(R.string.repeat_every) + repeatNo + " " + repeatType + "(s)");
        } else {
            repeatState = "false";
            mRepeatText.setText(R.string.Repeat_Off);
        }
    }

    @SuppressLint("SetTextI18n")
    public void setRepeatNo(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.how_many));
        EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        builder.setView(input);

        builder.setPositiveButton(R.string.ok,
                new RepeatNoDialogListener(this, input));
        builder.setNegativeButton(getString(R.string.cancel), null);
        builder.show();
    }

    @SuppressLint("SetTextI18n")
    public void selectRepeatType(View view) {
        RepeatType[] values = RepeatType.values();
        final String[] array = new String[values.length];
        int i = 0;
        for (RepeatType type : values) {
            array[i++] = getString(type.getStringResId());
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.choose_repeat_type);
        builder.setItems(array, new RepeatTypeDialogListener(this, array));
        builder.create().show();
    }

    public void setDate(View view) {
        // The picker opens on today's date, not on the reminder's saved date.
        final Calendar cal = Calendar.getInstance();
        new DatePickerDialog(this, this, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public final void onDateSet(DatePicker view, int y, int m, int d) {
        // DatePicker months start at 0, so one is added to keep month 1-based like the stored
        // text. For example, m 2 and d 5 give a date text starting 5/3/.
        month = m + 1;
        year = y;
        day = d;
        date = day + "/" + month + "/" + year;
        mDateText.setText(date);
    }

    public void setTime(View view) {
        final Calendar cal = Calendar.getInstance();
        // Opens at the current time in 24-hour mode.
        new TimePickerDialog(this, this, cal.get(Calendar.HOUR_OF_DAY),
                cal.get(Calendar.MINUTE), true).show();
    }

    @SuppressLint("DefaultLocale")
    @Override
    public final void onTimeSet(TimePicker view, int h, int m) {
        hour = h;
        minute = m;
        // Zero-padding keeps the hour:minute format that onCreate splits; for example, hour 7 and
        // minute 5 give 07:05.
        time = String.format("%02d:%02d", hour, minute);
        mTimeText.setText(time);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public void selectFab1(View v) {
        mFAB1 = (FloatingActionButton) findViewById(R.id.fab1);
        if (fabState.equals("true")) {
            fabState = "false";
            mFAB1.setImageDrawable(getDrawable(R.drawable.vector_top_left_ok));
        } else {
            fabState = "true";
            mFAB1.setImageDrawable(getDrawable(R.drawable.vector_top_left_selected));
        }
    }
}

/*
 * Lets the user pick one calendar date per day of a program and a reminder time, then saves them
 * as reminder rows and schedules alarms. onCreate needs the program passed as a Parcelable extra
 * and reads that program's existing reminders straight from the Reminder table. It then either
 * restores their dates, time and on/off state, or generates fresh dates starting today. The
 * resulting list goes into ScheduleViewModel.selectedDates, whose observer and the calendar's date
 * listener are both given this activity. Saving checks that the number of selected dates equals
 * the program's total, then replaces the program's old reminders and alarms, records the program
 * id through the view model's repository and closes the screen.
 */
package com.altevan.yoga.yogaforbeginners.activity.ui.schedule

import J7.B_2
import android.annotation.SuppressLint
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Switch
import android.widget.TextView
import android.widget.TimePicker
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.ui.BaseEdgeToEdgeActivity
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.altevan.yoga.yogaforbeginners.R
import com.altevan.yoga.yogaforbeginners.receiver.AlarmReceiver
import com.altevan.yoga.yogaforbeginners.retrofit.ProgramList
import com.altevan.yoga.yogaforbeginners.utils.ProgramDatabase
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.CalendarMode
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import decorators.ScheduleDayDecorator
import util.AlarmScheduler
import util.PreferenceHelper
import data.ReminderDao
import model.ProgramIdRequest
import model.ReminderItem
import scheduling.ReminderAlarmTask
import scheduling.ScheduleViewModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Arrays
import java.util.Calendar
import java.util.Locale

@SuppressLint("NonConstantResourceId", "UseSwitchCompatOrMaterialCode")
class ScheduleActivity : BaseEdgeToEdgeActivity(), TimePickerDialog.OnTimeSetListener {
    override fun getLayoutResId(): Int
        = R.layout.activity_schedule

    /**
     * Holds selectedDates, the list of chosen dates that onCreate seeds and that saving reads.
     */
    lateinit var viewModel: ScheduleViewModel
    /**
     * Pattern used for reminder.date both when saving and when parsing saved rows back in
     * onCreate, so changing it makes existing rows unparsable.
     */
    private val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    lateinit var program: ProgramList
    private lateinit var reminderDao: ReminderDao
    /**
     * Rows loaded in onCreate; saving uses their ids to cancel the old alarms.
     */
    private lateinit var reminders: ArrayList<ReminderItem>
    /**
     * Reminder hour and minute. onCreate sets them to 20:00, and they are later replaced by a
     * saved time or by the time picker.
     */
    private var selectedHour = 0
    private var selectedMinute = 0
    private lateinit var alarmReceiver: AlarmReceiver
    /**
     * Stays empty unless saved reminders are restored; while it is empty, the 20:00 default is
     * kept.
     */
    private var reminderTime: String? = ""
    /**
     * Stored as text. It starts as "true", so a freshly generated schedule has the reminder switch
     * on.
     */
    private var reminderOn: String? = "true"
    private lateinit var scheduledDates: ArrayList<Calendar>
    /**
     * Toggled by the frame click and mirrored into the switch; saving reads the switch itself.
     */
    private var reminderEnabled = false
    private lateinit var alarmScheduler: AlarmScheduler

    @BindView(R.id.mReminderTime)
    lateinit var mReminderTime: TextView

    @BindView(R.id.mReminderSwitch)
    lateinit var mReminderSwitch: Switch

    @BindView(R.id.mScheduleCount)
    lateinit var mScheduleCount: TextView

    @BindView(R.id.calendarView)
    lateinit var calendarView: MaterialCalendarView

    @OnClick(R.id.mReminderTime, R.id.mReminderFrame, R.id.mSaveSchedule)
    @SuppressLint("DefaultLocale")
    fun onClick(v: View) {
        when (v.id) {
            R.id.mReminderTime -> {
                // Opens at the current selection in 12-hour mode; the picked time comes back
                // through onTimeSet.
                val timePickerDialog = TimePickerDialog(
                    this,
                    this,
                    selectedHour,
                    selectedMinute,
                    false
                )
                timePickerDialog.show()
            }

            R.id.mReminderFrame -> {
                reminderEnabled = !reminderEnabled
                mReminderSwitch.isChecked = reminderEnabled
            }

            R.id.mSaveSchedule -> {
                // Non-null after onCreate, which assigns scheduledDates to it before any click can
                // arrive.
                val selectedDates = viewModel.selectedDates.value!!
                // Saving proceeds only when exactly one date is selected for each program day;
                // otherwise a toast is shown and nothing is stored or cancelled.
                if (selectedDates.size == program.total.toInt()) {
                    // Alarms are cancelled first because their ids come from the rows about to be
                    // deleted.
                    for (item in reminders) {
                        alarmReceiver.cancelAlarm(this, item.id)
                    }
                    //delete all old reminders of the program
                    reminderDao.deleteRemindersOfProgram(program.id)
                    // The time is set on the Calendar objects in the view model's list themselves,
                    // and seconds are zeroed so each alarm falls on the minute.
                    for (i in selectedDates.indices) {
                        val calendar = selectedDates[i]
                        calendar[Calendar.HOUR_OF_DAY] = selectedHour
                        calendar[Calendar.MINUTE] = selectedMinute
                        calendar[Calendar.SECOND] = 0

                        //add new reminder
                        val reminder = ReminderItem()
                        // i is zero-based, so the first selected date is titled "Day 1" and stored
                        // with day 0.
                        reminder.title = program.name + " - Day " + (i + 1)
                        // For 7:05 this gives "07:05", the form that onCreate later splits on ":".
                        reminder.time = String.format("%02d:%02d", selectedHour, selectedMinute)
                        reminder.date = dateFormat.format(calendar.time)
                        reminder.programId = program.id
                        // Stores "true" or "false". The row is saved either way, but an alarm is
                        // scheduled only when the switch is on, using the id returned by
                        // addReminder.
                        reminder.active = "" + mReminderSwitch.isChecked
                        reminder.day = i
                        val reminderId = reminderDao.addReminder(reminder)
                        if (mReminderSwitch.isChecked) alarmScheduler.schedule(
                            ReminderAlarmTask(
                                this, calendar, reminderId
                            )
                        )
                    }
                    val programIdRequest = ProgramIdRequest(program.id)
                    val repository = viewModel.repository
                    // The insert runs on the database write executor, off the main thread.
                    ProgramDatabase.databaseWriteExecutor.execute { repository.insert(programIdRequest) }
                    // Let the premium helper react to the following activity lifecycle events
                    val premiumHelper = com.zipoapps.premiumhelper.e_2.a_2.a()
                    premiumHelper.n.g = true
                    val onNextActivity = B_2(premiumHelper, 0)
                    val activityName = this::class.simpleName
                    application.registerActivityLifecycleCallbacks(
                        g8.c_2(this, activityName, onNextActivity)
                    )
                    Toast.makeText(
                        this,
                        getString(R.string.reminers_set_successfully),
                        Toast.LENGTH_SHORT
                    ).show()
                    finish()
                } else {
                    Toast.makeText(
                        this,
                        getString(R.string.days),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        alarmScheduler = AlarmScheduler(this)
        //Initialize view over ButterKnife
        ButterKnife.bind(this)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        PreferenceHelper.initialize(this)
        //Initialize alarm receiver
        alarmReceiver = AlarmReceiver()
        reminderDao = ReminderDao(this)
        //Get calling arguments
        val extras = intent.extras
        // The caller must pass a ProgramList under "PROGRAM". program is read unconditionally
        // below, so without that extra the lateinit access throws.
        if (extras != null) program = extras.getParcelable<ProgramList>("PROGRAM")!!
        reminderEnabled = true
        selectedHour = 20
        selectedMinute = 0
        calendarView.setSelectionMode(2)
        viewModel = ViewModelProvider(this)[ScheduleViewModel::class.java]
        // The observer is registered here, but LiveData delivers the value set near the end of
        // onCreate only once the activity is started.
        viewModel.selectedDates.observe(
            this,
            ScheduleDatesObserver(this)
        )
        //FETCH SCHEDULED OLD REMINDERS AND DATES
        val reminderList = ArrayList<ReminderItem>()
        val query = "SELECT * FROM Reminder WHERE program_id = " + program.id
        val database = reminderDao.writableDatabase
        val cursor = database.rawQuery(query, null)
        if (cursor.moveToFirst()) {
            do {
                val reminder = ReminderItem()
                // Columns are read by position, so this relies on the Reminder table's column
                // order: id, title, date, time, repeat, repeatNo, repeatType, active, note,
                // program_id, day.
                reminder.id = Integer.parseInt(cursor.getString(0))
                reminder.title = cursor.getString(1)
                reminder.date = cursor.getString(2)
                reminder.time = cursor.getString(3)
                reminder.repeat = cursor.getString(4)
                reminder.repeatNo = cursor.getString(5)
                reminder.repeatType = cursor.getString(6)
                reminder.active = cursor.getString(7)
                reminder.note = cursor.getString(8)
                reminder.programId = cursor.getInt(9)
                reminder.day = cursor.getInt(10)
                reminderList.add(reminder)
            } while (cursor.moveToNext())
        }
        // The cursor is closed before its database.
        cursor.close()
        database.close()
        reminders = reminderList
        scheduledDates = ArrayList()
        //Load saved dates and time
        if (reminders.size == program.total.toInt()) {
            for (item in reminders) {
                val calendar = Calendar.getInstance()
                try {
                    // If a date fails to parse, that calendar keeps the current date and time.
                    calendar.time = dateFormat.parse(item.date!!)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                scheduledDates.add(calendar)
                calendarView.setDateSelected(toCalendarDay(calendar), true)
                reminderTime = item.time
                reminderOn = item.active
            }
            //or load generated ones
        } else {
            //no reminders scheduled (first open of the program dates)
            var day = 0
            var rest = 0
            val restDays = program.rest!!
            for (i in 0..<program.total.toInt()) {
                if (rest == restDays) {
                    day++
                    rest = 0
                }
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.DATE, day)
                scheduledDates.add(calendar)
                calendarView.setDateSelected(toCalendarDay(calendar), true)
                day++
                rest++
            }
        }
        // A saved "20:30" splits into "20" and "30" for the hour and minute.
        if (!reminderTime!!.isEmpty()) {
            val hour = reminderTime!!.split(":".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            selectedHour = Integer.parseInt(hour[0])
            selectedMinute = Integer.parseInt(hour[1])
        }
        mReminderSwitch.isChecked = reminderOn!! == "true"
        reminderEnabled = mReminderSwitch.isChecked
        // The calendar accepts dates from today up to two months from now, shown month by month
        // with weeks starting on Monday.
        val instance = Calendar.getInstance()
        instance.add(Calendar.MONTH, 2)
        val stateBuilder = calendarView.state().edit()
        stateBuilder.setMinimumDate(CalendarDay.today())
        stateBuilder.setCalendarDisplayMode(CalendarMode.MONTHS)
        stateBuilder.setFirstDayOfWeek(Calendar.MONDAY)
        stateBuilder.setMaximumDate(toCalendarDay(instance))
        stateBuilder.commit()
        calendarView.setSelectionColor(ContextCompat.getColor(this, R.color.green_dark))
        calendarView.setShowOtherDates(7)
        calendarView.setTileHeightDp(40)
        // Seeds the list only after the restored or generated dates have all been marked on the
        // calendar.
        viewModel.selectedDates.value = scheduledDates
        mReminderTime.text = String.format("%02d:%02d", selectedHour, selectedMinute)
        // The listener is attached only after the initial dates are marked and the view model is
        // seeded.
        calendarView.setOnDateChangedListener(ScheduleDateChangedListener(this))
        val decorators = arrayOf<DayViewDecorator>(ScheduleDayDecorator())
        val decoratorList = Arrays.asList(*decorators)
        if (decoratorList != null) {
            calendarView.addDecorators(decoratorList)
        }

        setNavigationBarColorRes(R.color.white)
        setStatusBarColorRes(R.color.white)
    }

    /**
     * The toolbar's up arrow behaves like Back; any other item is left unhandled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return false
    }

    @SuppressLint("DefaultLocale")
    override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
        selectedHour = hourOfDay
        selectedMinute = minute
        mReminderTime.text = String.format("%02d:%02d", hourOfDay, minute)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Keeps the year, month and day of month and drops the time of day; a null argument throws at
     * c!!.
     */
    private fun toCalendarDay(c: Calendar?): CalendarDay {
        val year = c!![Calendar.YEAR]
        // CalendarDay numbers months from 0, as Calendar does
        val month = c[Calendar.MONTH]
        val dayOfMonth = c[Calendar.DATE]
        return CalendarDay(year, month, dayOfMonth)
    }
}

/*
 * A form for creating a reminder: title, date, time, repeat on or off, repeat count, repeat type
 * and an on/off toggle on the fab. Its state lives in fields, with flags held as the strings
 * "true" and "false". The date and time pickers report back through onDateSet and onTimeSet, and
 * small dialogs set the count and the type. Save requires a non-blank title and then hands a
 * TaskRunnable to AlarmScheduler; discard and back leave without saving. Here, ReminderViewModel
 * only has its reminders list observed by ReminderListChangeObserver.
 */
package com.altevan.yoga.yogaforbeginners.activity.ui.reminder

import callbacks.ReminderViewModel
import callbacks.TaskRunnable
import reminder.ReminderListChangeObserver

import util.AlarmScheduler
import model.RepeatType

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import android.widget.TimePicker
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import butterknife.BindView
import butterknife.ButterKnife

import com.altevan.yoga.yogaforbeginners.R
import com.google.android.material.floatingactionbutton.FloatingActionButton

import java.util.Calendar

import app.ui.BaseEdgeToEdgeActivity

@SuppressLint("NonConstantResourceId")
class ReminderAddActivity : BaseEdgeToEdgeActivity(), TimePickerDialog.OnTimeSetListener,
    DatePickerDialog.OnDateSetListener {
    @BindView(R.id.bind_title)
    lateinit var mTitleText: EditText

    @BindView(R.id.bind_date)
    lateinit var mDateText: TextView

    @BindView(R.id.bind_time)
    lateinit var mTimeText: TextView

    @BindView(R.id.bind_repeat)
    lateinit var mRepeatText: TextView

    @BindView(R.id.bind_repeat_type)
    lateinit var mRepeatTypeText: TextView

    @BindView(R.id.bind_repeat)
    lateinit var mRepeatNoText: TextView

    @BindView(R.id.fab1)
    lateinit var mFAB1: FloatingActionButton

    lateinit var calendar: Calendar
    /**
     * The date fields hold a 1-based month, unlike Calendar.MONTH; hour is in 24-hour form, 0 to
     * 23.
     */
    var year = INITIAL_VALUE
    var month = INITIAL_VALUE
    var dayOfMonth = INITIAL_VALUE
    var hour = INITIAL_VALUE
    var minute = INITIAL_VALUE
    lateinit var taskRunner: AlarmScheduler
    lateinit var timeText: String
    lateinit var dateText: String
    /**
     * repeatEnabled and fabState are compared only to the literal strings "true" and "false".
     */
    lateinit var repeatEnabled: String
    /**
     * Holds the count as text; it starts at "1" and is shown as typed.
     */
    lateinit var repeatCount: String
    lateinit var repeatType: RepeatType
    lateinit var fabState: String
    var interval: Long = 0L

    @JvmField
    var title: String? = null


    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables", "DefaultLocale")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        taskRunner = AlarmScheduler(this)
        ButterKnife.bind(this)
        setSupportActionBar(findViewById(R.id.toolbar))
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        setStatusBarColorRes(R.color.header)
        setNavigationBarColorRes(R.color.header)
        val viewModelProvider = ViewModelProvider(this, defaultViewModelProviderFactory)
        val reminderViewModel = viewModelProvider[ReminderViewModel::class.java]
        reminderViewModel.reminders.observe(
            this,
            ReminderListChangeObserver(0)
        )
        // Defaults are repeat on, every 1 DAY, the toggle on, and the date and time of now.
        fabState = "true"
        repeatEnabled = "true"
        repeatCount = Integer.toString(1)
        repeatType = RepeatType.DAY
        calendar = Calendar.getInstance()
        hour = calendar[Calendar.HOUR_OF_DAY]
        minute = calendar[Calendar.MINUTE]
        year = calendar[Calendar.YEAR]
        // Calendar.MONTH is zero-based, so 2 (March) becomes 3. dateText is not zero-padded: day 5
        // of month 3 reads 5/3/ followed by the year.
        month = calendar[Calendar.MONTH] + 1
        dayOfMonth = calendar[Calendar.DAY_OF_MONTH]
        dateText = "$dayOfMonth/$month/$year"
        // Time is zero-padded in 24-hour form: hour 9, minute 5 gives 09:05.
        timeText = String.format("%02d:%02d", hour, minute)
        mTitleText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Trims leading and trailing characters up to and including space, so "  Mat "
                // becomes "Mat". Any edit also clears an earlier required-field error.
                title = s.toString().trim { it <= ' ' }
                mTitleText!!.error = null
            }
        })
        mDateText!!.text = dateText
        mTimeText!!.text = timeText
        mRepeatNoText!!.text = repeatCount
        mRepeatTypeText!!.text =
            getString(repeatType.stringResId)
        // This uses repeatType's toString, while the type label above uses its string resource.
        mRepeatText!!.text = getString(R.string.Every) + repeatCount + " " + repeatType + "(s)"
        // fabState was just set to "true", so creation always shows the on icon.
        if (fabState == "false") {
            mFAB1!!.setImageDrawable(getDrawable(R.drawable.ic_thumb_off_alt))
        } else if (fabState == "true") {
            mFAB1!!.setImageDrawable(getDrawable(R.drawable.ic_thumb_on_alt))
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_reminder_add
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_set_reminder, menu)
        return true
    }

    /**
     * monthOfYear comes zero-based from the picker and is stored plus one, matching onCreate.
     */
    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val month = monthOfYear + 1
        this.dayOfMonth = dayOfMonth
        this.month = month
        this.year = year
        dateText = "$dayOfMonth/$month/$year"
        mDateText!!.text = dateText
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        return if (itemId == android.R.id.home) {
            onBackPressed()
            true
        } else if (itemId == R.id.discard_reminder) {
            Toast.makeText(applicationContext, getString(R.string.discard_reminder), Toast.LENGTH_SHORT).show()
            onBackPressed()
            true
        } else if (itemId != R.id.save_reminder) {
            super.onOptionsItemSelected(item!!)
        } else {
            // Writing the trimmed title back fires the watcher again. A title never typed is null,
            // which leaves the field empty, so it gets the required-field error instead of being
            // saved.
            mTitleText!!.setText(title)
            if (mTitleText!!.text.toString().isEmpty()) {
                mTitleText!!.error = getString(R.string.error_field_required)
            } else {
                taskRunner.execute(TaskRunnable(this, 0))
            }
            true
        }
    }

    /**
     * Takes a View, the signature android:onClick expects, as do the other public handlers below.
     * Turning repeat off keeps repeatCount and repeatType, so turning it back on shows the same
     * text.
     */
    @SuppressLint("SetTextI18n")
    fun onSwitchRepeat(view: View) {
        val checked = (view as Switch).isChecked
        if (checked) {
            repeatEnabled = "true"
            mRepeatText!!.text =
                getString(R.string.Every) + repeatCount + " " + repeatType + "(s)"
        } else {
            repeatEnabled = "false"
            mRepeatText!!.setText(R.string.Repeat_Off)
        }
    }


    @SuppressLint("DefaultLocale")
    override fun onTimeSet(view: TimePicker?, hour: Int, minute: Int) {
        this.hour = hour
        this.minute = minute
        timeText = String.format("%02d:%02d", hour, minute)
        mTimeText!!.text = timeText
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun selectFab1(view: View) {
        // Any fabState other than "true" flips to "true"; "true" flips to "false" with the off
        // icon.
        mFAB1 = findViewById<FloatingActionButton>(R.id.fab1)!!
        if (fabState == "true") {
            fabState = "false"
            mFAB1!!.setImageDrawable(getDrawable(R.drawable.ic_thumb_off_alt))

        } else {
            fabState = "true"
            mFAB1!!.setImageDrawable(getDrawable(R.drawable.ic_thumb_on_alt))
        }
    }

    @SuppressLint("SetTextI18n")
    fun selectRepeatType(view: View?) {
        // Labels are built in RepeatType.values() order, so the index the dialog reports lines up
        // with that enum order.
        val repeatTypeText = arrayOfNulls<String>(RepeatType.values().size)
        var i = 0
        for (repeatType in RepeatType.values()) {
            repeatTypeText[i++] = getString(repeatType.stringResId)
        }
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.Select_Type)
        builder.setItems(repeatTypeText, RepeatTypeClickListener(this, repeatTypeText))
        val repeatTypeDialog = builder.create()
        repeatTypeDialog.show()
    }

    fun setDate(view: View?) {
        // The picker opens at today's date each time, not at the date already chosen.
        val calendar = Calendar.getInstance()
        val datePicker = DatePickerDialog(
            this, this,
            calendar[Calendar.YEAR], calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )
        datePicker.show()
    }

    @SuppressLint("SetTextI18n")
    fun setRepeatNo(view: View?) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.Enter_Number)
        val repeatNo = EditText(this)
        // Uses a number keyboard. The entry is handled by RepeatNoClickListener on OK, and Cancel
        // discards it.
        repeatNo.inputType = InputType.TYPE_CLASS_NUMBER
        builder.setView(repeatNo)
        builder.setPositiveButton(
            R.string.OK,
            RepeatNoClickListener(this, repeatNo)
        )
        builder.setNegativeButton(R.string.Cancel, null)
        builder.show()
    }

    fun setTime(view: View?) {
        val calendar = Calendar.getInstance()
        // true requests a 24-hour picker; like setDate, it starts at the current time rather than
        // the chosen one.
        val timePicker = TimePickerDialog(
            this, this,
            calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE], true
        )
        timePicker.show()
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}

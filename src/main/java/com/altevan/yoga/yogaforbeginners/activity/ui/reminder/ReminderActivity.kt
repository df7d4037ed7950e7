/*
 * Lists saved reminders and lets the user delete several at once. Rows are read from ReminderDao
 * into ReminderViewModel's reminders LiveData, which ReminderListObserver watches. The list is
 * reloaded after each delete and on each resume. A selectionMode LiveData, watched by
 * MarkAllObserver, marks multi-select; the back key and a finished delete both turn it off.
 * Deleting pairs the adapter's checkedItems flags with the reminders list by position, cancels
 * each chosen alarm through AlarmReceiver and removes its row.
 */
package com.altevan.yoga.yogaforbeginners.activity.ui.reminder

import callbacks.ReminderViewModel
import callbacks.ClickHandler
import reminder.MarkAllCheckedChangeListener
import adapter.ReminderAdapter
import util.AlarmScheduler
import data.ReminderDao

import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration

import butterknife.BindView
import butterknife.ButterKnife

import com.altevan.yoga.yogaforbeginners.R
import com.altevan.yoga.yogaforbeginners.receiver.AlarmReceiver
import com.google.android.material.floatingactionbutton.FloatingActionButton

import java.text.SimpleDateFormat
import java.util.Locale

import app.ui.BaseEdgeToEdgeActivity

class ReminderActivity : BaseEdgeToEdgeActivity() {
    @BindView(R.id.bind_plan_progress)
    lateinit var mMarkAllCheckbox: CheckBox

    @BindView(R.id.bind_no_reminder)
    lateinit var mNoReminderView: TextView

    @BindView(R.id.bind_add_reminder)
    lateinit var mAddReminderButton: FloatingActionButton

    @BindView(R.id.bind_reminder_list)
    lateinit var mList: RecyclerView

    lateinit var reminderViewModel: ReminderViewModel
    lateinit var alarmReceiver: AlarmReceiver
    lateinit var deleteMenuItem: MenuItem
    lateinit var reminderDatabase: ReminderDao
    lateinit var taskRunner: AlarmScheduler
    lateinit var reminderAdapter: ReminderAdapter
    val dateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())


    override fun onBackPressed() {
        // isInitialized guards against a back press that arrives before onCreate has assigned the
        // view model, and selectionMode must hold a value here. In selection mode, back only
        // leaves that mode and unticks mark-all instead of closing the screen.
        if (::reminderViewModel.isInitialized && reminderViewModel.selectionMode.value!!) {
            reminderViewModel.selectionMode.value = false
            mMarkAllCheckbox.isChecked = false
        } else {
            super.onBackPressed()
        }
    }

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
        reminderDatabase = ReminderDao(applicationContext)
        reminderAdapter =
            ReminderAdapter(this)
        val viewModelProvider = ViewModelProvider(this, defaultViewModelProviderFactory)
        reminderViewModel = viewModelProvider[ReminderViewModel::class.java]
        // The observer is registered before the first load, so it receives the list once the
        // activity starts.
        reminderViewModel.reminders.observe(
            this,
            ReminderListObserver(this)
        )
        val reminders = reminderDatabase.getAllReminders()
        reminderViewModel.reminders.value = reminders
        reminderViewModel.selectionMode.observe(
            this,
            MarkAllObserver(this)
        )
        mList.setLayoutManager(LinearLayoutManager(this))
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        mList.setNestedScrollingEnabled(false)
        mList.addItemDecoration(dividerItemDecoration)
        mList.setAdapter(reminderAdapter)
        mAddReminderButton.setOnClickListener(ClickHandler(this, 0))
        mMarkAllCheckbox.setOnCheckedChangeListener(MarkAllCheckedChangeListener(this))
        alarmReceiver = AlarmReceiver()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_reminder
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_reminder, menu)
        // Kept so the delete branch can hide the item again; it starts hidden.
        deleteMenuItem = menu.findItem(R.id.menu_reminder_delete)
        deleteMenuItem.isVisible = false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }

            R.id.menu_reminder_delete -> {
                val reminders = reminderViewModel.reminders.value!!
                // checkedItems is read by position, so index i refers to reminders[i]. Both must
                // follow the same order, and every checked index must exist in reminders.
                val isChecked = reminderAdapter.checkedItems
                // Cancel the alarm and remove the row of every checked reminder
                for (index in isChecked.indices) {
                    if (isChecked[index]) {
                        val reminder = reminders[index]
                        alarmReceiver.cancelAlarm(this, reminder.id)
                        // Each delete locks the ReminderDao instance, opens a writable database,
                        // deletes the row whose id matches and closes it. On any Throwable the
                        // database is closed and the error rethrown, which ends the loop.
                        synchronized(reminderDatabase) {
                            var sqLiteDatabase: SQLiteDatabase? = null
                            try {
                                sqLiteDatabase = reminderDatabase.getWritableDatabase()
                                sqLiteDatabase!!.delete(
                                    "Reminder",
                                    "id=?",
                                    arrayOf(reminder.id.toString())
                                )
                                if (sqLiteDatabase.isOpen) {
                                    sqLiteDatabase.close()
                                }
                            } catch (e: Throwable) {
                                if (sqLiteDatabase != null && sqLiteDatabase.isOpen) {
                                    sqLiteDatabase.close()
                                }
                                throw e
                            }
                        }
                    }
                }
                // The toast shows even when nothing was checked.
                Toast.makeText(
                    this, getString(R.string.deleted),
                    Toast.LENGTH_SHORT
                ).show()
                // Re-reading from the database, rather than editing the held list, keeps the
                // screen matched to the rows that remain. The branch then ends selection mode and
                // hides the delete item.
                val updatedReminders = reminderDatabase.getAllReminders()
                reminderViewModel.reminders.value = updatedReminders
                reminderViewModel.selectionMode.value = false
                deleteMenuItem.isVisible = false
                return true
            }

        }
        // Items not handled above return false without calling super.
        return false
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so rows written while this screen was hidden appear. On first
        // start this repeats the read already done in onCreate.
        val reminders = reminderDatabase.getAllReminders()
        reminderViewModel.reminders.value = reminders
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}

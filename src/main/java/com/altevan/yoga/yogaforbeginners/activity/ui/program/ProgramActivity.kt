/*
 * Shows one program passed in the launching intent under "PROGRAM", with a banner, a description,
 * a day list and a button that either opens scheduling or opens the current day. onCreate puts the
 * ProgramList into ProgramDataHolder's program LiveData, where ProgramLoadObserver fills the
 * screen. It also watches the DAO's joined flag for that program's id through
 * ProgramStatusObserver. isJoined decides what the button and the remove/join menu item do, and
 * selectedDay names the day the button opens. Opening a day reads the workout list back from the
 * view model and picks a rest screen or a preview screen, passing the same extras bundle with
 * DAY_NUMBER added.
 */
package com.altevan.yoga.yogaforbeginners.activity.ui.program

import util.PreferenceHelper
import adapter.ProgramAdapter
import viewmodel.ProgramDataHolder
import program.ResetProgramClickListener
import tasks.RepositoryTask
import logging.ErrorLogger
import model.ProgramIdRequest

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.altevan.yoga.yogaforbeginners.R
import com.altevan.yoga.yogaforbeginners.activity.RestTimeActivity
import com.altevan.yoga.yogaforbeginners.activity.ui.preview.PreviewActivity
import com.altevan.yoga.yogaforbeginners.activity.ui.schedule.ScheduleActivity
import com.altevan.yoga.yogaforbeginners.customui.ExpandableTextView
import com.altevan.yoga.yogaforbeginners.retrofit.ProgramList
import com.altevan.yoga.yogaforbeginners.retrofit.WorkoutList
import com.altevan.yoga.yogaforbeginners.utils.ProgramDatabase

import app.ui.BaseEdgeToEdgeActivity

class ProgramActivity : BaseEdgeToEdgeActivity(), ProgramAdapter.ProgramAdapterListener {

	@BindView(R.id.bind_rc_program)
	lateinit var mRcProgram: RecyclerView

	@BindView(R.id.bind_program_banner)
	lateinit var mBanner: ImageView

	@BindView(R.id.bind_plan_progress)
	lateinit var mPlanProgress: ProgressBar

	@BindView(R.id.bind_plan_count)
	lateinit var mPlanCount: TextView

	@BindView(R.id.bind_goto)
	lateinit var mBtnGoto: Button

	@BindView(R.id.bind_program_description)
	lateinit var mProgramDescription: ExpandableTextView

	lateinit var programAdapter: ProgramAdapter
	lateinit var programViewModel: ProgramDataHolder
	lateinit var programHelper: PreferenceHelper
	@JvmField var isJoined = false
	/**
	 * Starts at INITIAL_VALUE, 0, which is the first entry of the program's workoutList.
	 */
	@JvmField var selectedDay = INITIAL_VALUE
	@JvmField var program: ProgramList? = null
	var extras: Bundle? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setSupportActionBar(findViewById(R.id.toolbar))
		val actionBar = supportActionBar
		actionBar!!.setDisplayHomeAsUpEnabled(true)
		ButterKnife.bind(this)
		setStatusBarColorRes(R.color.header)
		setNavigationBarColorRes(R.color.header)
		programHelper = PreferenceHelper(this)

		// The same Bundle is passed to every screen launched from here; openDay also writes
		// DAY_NUMBER into it, so later launches carry the last day opened as well.
		extras = intent.extras
		if (extras != null) {
			program = extras!!.getParcelable("PROGRAM")
		}

		val programViewModelProvider = ViewModelProvider(this, defaultViewModelProviderFactory)
		programViewModel = programViewModelProvider[ProgramDataHolder::class.java]
		// The value is set before observing, so the observer receives it once the activity starts.
		programViewModel.program.value = program
		programViewModel.program.observe(this, ProgramLoadObserver(this))
		// Needs a non-null program, so the activity must be started with a PROGRAM extra; the
		// joined flag is looked up by that program's id.
		programViewModel.repository.programDao.getIsProgramJoined(program!!.id).observe(
			this, ProgramStatusObserver(
				this
			)
		)
	}

	// Back from a day: show the progress it may have moved on
	override fun onRestart() {
		super.onRestart()
		// Setting the same object still counts as a new LiveData value, so ProgramLoadObserver
		// runs again when the activity starts.
		programViewModel.program.value = program
	}

	override fun getLayoutResId(): Int {
		return R.layout.activity_program
	}

	@OnClick(R.id.bind_goto)
	fun onClick() {
		// When not joined, this opens ScheduleActivity with the program extras; when joined, it
		// opens selectedDay. extras!! needs the launching intent to have had extras.
		if (!isJoined) {
			val intent = Intent(this, ScheduleActivity::class.java)
			intent.putExtras(extras!!)
			startActivity(intent)
		} else {
			openDay(selectedDay)
		}
	}

	// Take the base configuration but keep the requested uiMode
	override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
		if (overrideConfiguration != null) {
			val uiMode = overrideConfiguration.uiMode
			// setTo overwrites every field, uiMode included, so uiMode is saved first and put back
			// afterwards.
			overrideConfiguration.setTo(baseContext.resources.configuration)
			overrideConfiguration.uiMode = uiMode
		}
		super.applyOverrideConfiguration(overrideConfiguration)
	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menuInflater.inflate(R.menu.menu_program, menu)
		// The title reads isJoined as it is when the menu is built: the remove label when joined,
		// the join label otherwise. Any failure is logged and the menu still shows.
		try {
			menu.findItem(R.id.menu_program_remove).title =
				getString(
					if (isJoined) R.string.label_plan_remove_plan else R.string.label_plan_join_plan
				)
		} catch (e: Exception) {
			ErrorLogger.logError(e)
		}

		// Reschedule is always hidden, and its branch below does nothing besides returning true.
		menu.findItem(R.id.menu_program_reschedule).isVisible = false

		return true
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when (item.itemId) {
			android.R.id.home -> {
				onBackPressed()
				return true
			}

			R.id.menu_program_reschedule -> {}

			R.id.menu_program_edit -> {
				val intent = Intent(this, ScheduleActivity::class.java)
				intent.putExtras(extras!!)
				startActivity(intent)
				return true
			}

			R.id.menu_program_remove -> {
				// When not joined, the item carries the join label and, without a dialog, queues a
				// RepositoryTask with the program id on ProgramDatabase's write executor, off the
				// main thread. When joined, it asks for confirmation first: Yes goes to
				// ProgramRemoveClickListener, and Cancel just closes the dialog.
				if (!isJoined) {
					val programIdRequest =
						ProgramIdRequest(
							program!!.id
						)
					val repository = programViewModel.repository
					ProgramDatabase.databaseWriteExecutor.execute(
						RepositoryTask(2, repository, programIdRequest)
					)
				} else {
					val builder = AlertDialog.Builder(this)
					builder.setTitle(getString(R.string.label_plan_remove_plan))
					val inflater = LayoutInflater.from(this)
					val view: View = inflater.inflate(R.layout.dialog_text_view, null)
					(view.findViewById<View>(R.id.tv_dialog) as TextView)
						.setText(
							getString(R.string.label_remove_program_confirm)
						)
					builder.setView(view)
					builder.setPositiveButton(
						getString(R.string.label_yes),
						ProgramRemoveClickListener(this)
					)
					builder.setNegativeButton(
						getString(R.string.label_cancel),
						null
					)
					builder.show()
				}
				return true
			}

			// Shows a confirmation titled with the reset alert followed by the program name; OK
			// hands off to ResetProgramClickListener. The branch falls through to the return true
			// below.
			R.id.menu_program_share -> {
				val builder = AlertDialog.Builder(this)
				builder.setTitle(
					getString(R.string.label_reset_alert) + " " + program!!.name)
				builder.setNegativeButton(getString(android.R.string.cancel), null)
				builder.setPositiveButton(
					getString(android.R.string.ok),
					ResetProgramClickListener(this, 0)
				)
				builder.show()
			}

			else -> return super.onOptionsItemSelected(item)
		}
		return true
	}

	override fun openDay(selectedDay: Int) {
		val workoutList: List<WorkoutList> =
			programViewModel.program
				.value!!.workoutList
		// Only indexes inside workoutList open anything. With 3 days, selectedDay 3 or an empty
		// list does nothing. A day with zero actions goes to RestTimeActivity and any other day to
		// PreviewActivity, both with DAY_NUMBER set to the index.
		if (workoutList.size != 0 && selectedDay < workoutList.size) {
			if (workoutList[selectedDay].actions.size == 0) {
				extras!!.putInt("DAY_NUMBER", selectedDay)
				val intent = Intent(this, RestTimeActivity::class.java)
				intent.putExtras(extras!!)
				startActivity(intent)
			} else {
				val intent = Intent(this, PreviewActivity::class.java)
				extras!!.putInt("DAY_NUMBER", selectedDay)
				intent.putExtras(extras!!)
				startActivity(intent)
			}
		}
	}

	companion object {
		const val INITIAL_VALUE = 0
	}
}

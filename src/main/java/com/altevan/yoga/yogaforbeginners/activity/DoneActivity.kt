/*
 * Shows the summary screen after a workout. It reads the program, the history entry and the day
 * index from the launching intent, and fills the title, calorie, time and exercise-count views
 * from them. When the Health Connect provider is present, it builds a HealthConnectManager that
 * holds this activity through a soft reference, connects it and runs one action at the end of
 * onCreate. Otherwise the switch and heart icon are hidden, and every Health Connect path here
 * does nothing. saveHistory depends on both that manager and the historyItem set in onCreate.
 */
package com.altevan.yoga.yogaforbeginners.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.health.connect.client.HealthConnectClient
import androidx.lifecycle.lifecycleScope
import app.ui.BaseEdgeToEdgeActivity
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.altevan.yoga.yogaforbeginners.R
import com.altevan.yoga.yogaforbeginners.fragment.BMIFragment
import com.altevan.yoga.yogaforbeginners.model.HistoryItem
import com.altevan.yoga.yogaforbeginners.retrofit.ProgramList
import com.zipoapps.premiumhelper.d_2
import com.zipoapps.premiumhelper.e_2
import health.HealthConnectAction
import helpers.PremiumDelayTask
import java.lang.ref.SoftReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import util.HealthConnectManager
import util.PreferenceHelper
import util.SessionWriteTask

@SuppressLint("NonConstantResourceId")
class DoneActivity : BaseEdgeToEdgeActivity(), BMIFragment.Listener {

    var program: ProgramList? = null
    var historyItem: HistoryItem? = null
    var dayIndex: Int = 0
    var prefs: PreferenceHelper? = null
    var healthConnectManager: HealthConnectManager? = null
    /**
     * Guards saveHistory so the session is written at most once per activity instance. It is a
     * plain field, so a recreated activity starts again from false.
     */
    var historySaved = false

    @BindView(R.id.txtCompleted)
    lateinit var txtCompleted: TextView

    @BindView(R.id.txtCalCount)
    lateinit var txtCalCount: TextView

    @BindView(R.id.txtTimeCount)
    lateinit var txtTimeCount: TextView

    @BindView(R.id.txtExerciseCount)
    lateinit var txtExerciseCount: TextView

    @BindView(R.id.mSWHealthConnect)
    lateinit var mSWHealthConnect: SwitchCompat

    @BindView(R.id.healthCareHearth)
    lateinit var healthCareHearth: ImageView

    /**
     * Replaces every field of the requested override with the base context's current configuration
     * except uiMode. Settings applied to the base context, such as locale, therefore survive while
     * the requested night mode is kept.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        if (overrideConfiguration != null) {
            val uiMode = overrideConfiguration.uiMode
            overrideConfiguration.setTo(baseContext.resources.configuration)
            overrideConfiguration.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    /**
     * ButterKnife routes clicks on both bound views here after ButterKnife.bind has run in
     * onCreate.
     */
    @OnClick(R.id.ivDiet, R.id.healthCareHearth)
    fun onClick(view: View) {
        when (view.id) {
            R.id.ivDiet -> d_2.a_2.a(this)
            // The manager stays null when Health Connect is unavailable, so this branch then does
            // nothing; the icon is also hidden in that case.
            R.id.healthCareHearth -> healthConnectManager?.execute(HealthConnectAction(this, 3))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any use of the lateinit view fields below, which would otherwise throw
        // on first access.
        ButterKnife.bind(this)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // Safe to dereference because setSupportActionBar was just called with the toolbar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        applyTopPaddingColor(R.color.app_color)
        applyStatusBarColor(R.color.app_color)
        prefs = PreferenceHelper(this)

        // Health Connect is usable when its SDK status is above "unavailable"
        if (HealthConnectClient.getSdkStatus(
                this,
                "com.google.android.apps.healthdata"
            ) > 1
        ) {
            val manager = HealthConnectManager(DoneCallback(this))
            // The soft reference lets the manager reach this activity without being the thing that
            // keeps it alive.
            manager.activityRef = SoftReference(this)
            manager.connect()
            healthConnectManager = manager
            // The switch label is the connect string formatted with the Health Connect name.
            mSWHealthConnect.text = getString(
                com.altevan.yoga.yogaforbeginners.R.string.connect, getString(
                    com.altevan.yoga.yogaforbeginners.R.string.health_connect
                )
            )
            mSWHealthConnect.visibility = View.VISIBLE
        } else {
            mSWHealthConnect.visibility = View.GONE
            healthCareHearth.visibility = View.GONE
        }

        val extras = intent.extras
        if (extras != null) {
            program = extras.getParcelable("PROGRAM")
            historyItem = extras.getParcelable("HISTORY")
            // getInt returns 0 when DAY_INDEX is missing, so the first day is assumed.
            dayIndex = extras.getInt("DAY_INDEX")
            // Inside run, progress and status are the HistoryItem's own fields. PROGRAM must be
            // present whenever HISTORY is, because program is dereferenced with !!.
            historyItem?.run {
                txtCalCount.text = String.format("%d", progress)
                txtCompleted.text = "${program!!.name} ${getString(com.altevan.yoga.yogaforbeginners.R.string.workout_completed)}"
                val workoutSize =
                    program!!.workoutList[dayIndex].actions.size
                txtExerciseCount.text = workoutSize.toString()
                // status is treated as seconds. For example, 125 gives 2 minutes and 5 seconds,
                // shown as " 2:05" because %2d pads the minutes to two characters.
                val duration = historyItem!!.status
                val minutes = duration / 60
                val seconds = duration % 60
                txtTimeCount.text = String.format("%2d:%02d", minutes, seconds)
            }
        }

        val premiumHelper = e_2.a_2.a()
        // The flag is set before the task is launched. The task runs in lifecycleScope, so it is
        // cancelled if the activity is destroyed first.
        premiumHelper.n.workoutFinished = true
        lifecycleScope.launch(
            block = PremiumDelayTask(
                555,
                premiumHelper,
                this,
                -1,
                null,
                null
            )
        )

        // Runs only when the manager was created above.
        healthConnectManager?.execute(HealthConnectAction(this, 4))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up explicitly starts the home activity and finishes this one, instead of returning
            // to the screen that launched the summary.
            startActivity(Intent(this, YogaActivity::class.java))
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_done
    }

    companion object {
        const val defaultIndex = 0
    }

    // Writes the finished workout as a session once per screen
    fun saveHistory() {
        // With no manager, nothing is written and historySaved stays false, so a later call can
        // still try.
        val hcm = healthConnectManager ?: return
        if (historySaved) return
        // The flag is set before the client check, so a call that finds no client still counts as
        // the single attempt.
        historySaved = true
        // Throws if the activity was started without a HISTORY extra.
        val hi = historyItem!!
        val title = hi.title
        val startTime = hi.startTime
        val endTime = hi.endTime
        // The item's progress is written as the session's calories, and its title is passed twice.
        val calories = hi.progress.toDouble()
        val client = hcm.getClient()
        if (client != null) {
            val scope = hcm.getScope()
            // Runs on the IO dispatcher in the manager's own scope; if that scope is null, nothing
            // is launched.
            scope?.launch(
                Dispatchers.IO,
                block = SessionWriteTask(hcm, client, startTime, endTime, title, title, calories, null)
            )
        }
    }
}

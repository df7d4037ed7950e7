/*
 * Runs a workout session as a sequence of screens in one container. The position in the action
 * list and the per-action progress live in WorkoutViewModel, so they survive the activity being
 * recreated, while exercise details are looked up by action id from the intent. ReadyFragment and
 * RestFragment report back through the listener methods, which move the index and swap the screen,
 * and the last onDone records the session.
 */
package com.altevan.yoga.yogaforbeginners.activity.ui.workout

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.BaseEdgeToEdgeActivity
import com.altevan.yoga.yogaforbeginners.R
import com.altevan.yoga.yogaforbeginners.activity.DoneActivity
import com.altevan.yoga.yogaforbeginners.fragment.ReadyFragment
import com.altevan.yoga.yogaforbeginners.fragment.RestFragment
import com.altevan.yoga.yogaforbeginners.model.HistoryItem
import com.altevan.yoga.yogaforbeginners.retrofit.Action
import com.altevan.yoga.yogaforbeginners.retrofit.ExerciseObject
import com.altevan.yoga.yogaforbeginners.retrofit.ProgramList
import reporting.WorkoutRecords
import util.PreferenceHelper
import viewmodel.WorkoutViewModel

/**
 * Plays a day (PROGRAM, DAY_NUMBER, EXERCISES, ACTIONS and, after an edit, ALL_EXERCISES): each
 * action on a ReadyFragment, a RestFragment between them. At the end the workout is recorded, the
 * program moves on one day and DoneActivity opens.
 */
class WorkoutActivity : BaseEdgeToEdgeActivity(), ReadyFragment.ReadyFragmentListener,
    RestFragment.RestFragmentListener {

    var program: ProgramList? = null
    var dayNumber = 0
    /**
     * Wall-clock start, saved as the history entry's date.
     */
    var startTime = 0L
    /**
     * Elapsed-realtime start, used for the duration because it does not jump when the device clock
     * is changed.
     */
    var startClock = 0L
    val exercises = HashMap<Int, ExerciseObject>()
    lateinit var viewModel: WorkoutViewModel

    override fun getLayoutResId(): Int = R.layout.activity_workout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras!!
        program = extras.getParcelable("PROGRAM")
        dayNumber = extras.getInt("DAY_NUMBER")
        // Exercises added from the library are only in ALL_EXERCISES.
        for (key in listOf("ALL_EXERCISES", "EXERCISES")) {
            // Because of this order, an action id found in both lists keeps the EXERCISES object.
            extras.getParcelableArrayList<ExerciseObject>(key)?.forEach { exercises[it.actionId] = it }
        }
        viewModel = ViewModelProvider(this)[WorkoutViewModel::class.java]
        // Only the first creation fills the view model; a recreated activity finds the actions
        // there and keeps its place.
        if (viewModel.actions.isEmpty()) {
            viewModel.actions = extras.getParcelableArrayList<Action>("ACTIONS")!!
            // One progress value per action, all starting at 0.
            viewModel.progressList.value = MutableList(viewModel.actions.size) { 0f }
            startTime = System.currentTimeMillis()
            startClock = SystemClock.elapsedRealtime()
        }
        // A closed pause, sound or detail dialog resumes whichever screen is showing.
        viewModel.paused.observe(this) { paused ->
            if (!paused) {
                // With any other fragment, or none, in the container nothing restarts.
                when (val fragment = supportFragmentManager.findFragmentById(R.id.workout_container)) {
                    is ReadyFragment -> fragment.startExercise()
                    is RestFragment -> fragment.startRest()
                }
            }
        }
        showExercise()
    }

    private fun show(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.workout_container, fragment).commit()
    }

    private fun showExercise() {
        viewModel.workoutState.value = exercises[viewModel.actions[viewModel.currentIndex].actionId]
        show(ReadyFragment())
    }

    override fun onNext() {
        // Callers must keep the index inside the action list, since actions[currentIndex] throws
        // otherwise.
        viewModel.currentIndex++
        showExercise()
    }

    override fun onPrevious() {
        viewModel.currentIndex--
        showExercise()
    }

    /** The current exercise is over: rest before the next one, or finish after the last. */
    override fun onDone() {
        if (viewModel.currentIndex < viewModel.actions.size - 1) {
            // The index moves before the rest screen shows, so rest previews the next exercise and
            // onRestFinished only has to show ReadyFragment for it. With three actions, onDone at
            // index 2 finishes instead.
            viewModel.currentIndex++
            viewModel.workoutState.value = exercises[viewModel.actions[viewModel.currentIndex].actionId]
            show(RestFragment())
        } else {
            finishWorkout()
        }
    }

    override fun onRestTick(remainingSeconds: Int) {}

    override fun onRestFinished() {
        show(ReadyFragment())
    }

    private fun finishWorkout() {
        val program = program!!
        val prefs = PreferenceHelper(this)
        val history = HistoryItem()
        history.title = program.name
        history.startTime = startTime
        history.endTime = System.currentTimeMillis()
        // Whole seconds elapsed; with 1800 s at 70 kg the kcal below come to 70 / 65 × 200, about
        // 215.
        history.status = ((SystemClock.elapsedRealtime() - startClock) / 1000).toInt()
        // Same rate as the preview: 400 kcal an hour at 65 kg.
        history.progress = (prefs.weight / 65f * (history.status / 3600f * 400f)).toInt()
        WorkoutRecords.addWorkout(this, history)
        // Progress only moves forward: finishing day 3 with progress 3 sets 4, while with progress
        // 5 it stays 5, so replaying an earlier day loses nothing.
        if (prefs.getProgramProgress(program.id) <= dayNumber) {
            prefs.setProgramProgress(program.id, dayNumber + 1)
        }
        val intent = Intent(this, DoneActivity::class.java)
        intent.putExtra("PROGRAM", program)
        intent.putExtra("HISTORY", history)
        intent.putExtra("DAY_INDEX", dayNumber)
        startActivity(intent)
        finish()
    }
}

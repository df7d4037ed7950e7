/*
 * Keeps the workout player's state in one ViewModel: the action list and current index as plain
 * fields, and the shown exercise, countdown seconds, per-action progress and pause flag as
 * LiveData that screens observe.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.altevan.yoga.yogaforbeginners.retrofit.Action
import com.altevan.yoga.yogaforbeginners.retrofit.ExerciseObject

/** State of the workout player, shared by WorkoutActivity and its fragments. */
class WorkoutViewModel : ViewModel() {
    @JvmField var actions: List<Action> = emptyList()
    @JvmField var currentIndex = 0
    /** The exercise being done, or during a rest the one coming next. */
    val workoutState = MutableLiveData<ExerciseObject>()
    /** Seconds left of the current exercise. */
    @JvmField val remainingTime = MutableLiveData<Int>()
    /**
     * Returns the same object as remainingTime, read-only, so both always hold the same value.
     */
    val countdownText: LiveData<Int> get() = remainingTime
    /** Share done of each action, 0 to 1. */
    @JvmField val progressList = MutableLiveData<MutableList<Float>>()
    val paused = MutableLiveData<Boolean>()

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun setPaused(paused: Boolean) {
        this.paused.value = paused
    }
}

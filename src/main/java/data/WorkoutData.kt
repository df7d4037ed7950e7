/*
 * Mutable holder for the day being previewed: the lateinit fields must be assigned before they are
 * first read, or access throws UninitializedPropertyAccessException, while exercises starts empty.
 */
package data

import com.altevan.yoga.yogaforbeginners.retrofit.Action
import com.altevan.yoga.yogaforbeginners.retrofit.ExerciseObject

/**
 * The day being previewed: its editable actions, the exercise library, the library by action id and
 * the day's exercises (filled by network.ExerciseListCallback).
 */
class WorkoutData {
    lateinit var actions: ArrayList<Action>
    lateinit var allExercises: ArrayList<ExerciseObject>
    lateinit var exerciseMap: HashMap<Int, ExerciseObject>
    var exercises: ArrayList<ExerciseObject> = arrayListOf()
}

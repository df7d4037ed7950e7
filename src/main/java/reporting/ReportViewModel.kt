/*
 * Reads the records once when created and exposes the results as fixed LiveData; the shared
 * WorkoutRecords stays open until the view model is cleared.
 */
package reporting

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.github.mikephil.charting.data.Entry

/**
 * What the report shows: the totals of the recorded workouts (minutes, kcal, count), the weights
 * (allReports) and, through highWeight.dao, the kcal per day.
 */
class ReportViewModel(application: Application) : AndroidViewModel(application) {
    val highWeight = Records(WorkoutRecords(application))

    /**
     * Seconds are summed before dividing, and the quotient truncates. For example, workouts of 600
     * and 1230 seconds with 50 and 80 kcal give [30, 130, 2].
     */
    val totalMinutesAndCaloriesAndWorkouts: LiveData<IntArray> = highWeight.dao.loadWorkouts().let { workouts ->
        MutableLiveData(intArrayOf(workouts.sumOf { it.status } / 60, workouts.sumOf { it.progress }, workouts.size))
    }

    /**
     * A snapshot taken at construction; weights added later appear only in a new view model.
     */
    val allReports: LiveData<List<Entry>> = MutableLiveData(highWeight.dao.loadWeights())

    override fun onCleared() {
        // Closes the helper's database connection when the view model is cleared.
        highWeight.dao.close()
    }

    class Records(val dao: WorkoutRecords)
}

/*
 * Retrofit callback whose work depends on the constructor used. The main-screen form keeps no
 * activity, so both callbacks return at once. The preview form writes into the activity's workout
 * data, adapter, download listener and view model.
 */
package network

import api.ApiClient
import app.download.DownloadConfig
import app.download.DownloadManager
import com.altevan.yoga.yogaforbeginners.activity.YogaActivity
import com.altevan.yoga.yogaforbeginners.activity.ui.preview.PreviewActivity
import com.altevan.yoga.yogaforbeginners.retrofit.ExerciseObject
import downloader.FileDownloadManager
import java.io.File
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The exercise list. On the main screen it is only fetched. On the preview it fills the library,
 * the exercise map and the day's exercises, then checks the day's videos: all present is state 0
 * (ready); otherwise the missing ones are downloaded one at a time (state 2) and the last one
 * queued makes the screen ready. A failed request is state 1.
 */
class ExerciseListCallback private constructor(private val preview: PreviewActivity?) :
    Callback<MutableList<ExerciseObject>> {

    constructor(activity: YogaActivity) : this(null)

    constructor(activity: PreviewActivity, firstTry: Boolean, langCode: String) : this(activity)

    override fun onResponse(call: Call<MutableList<ExerciseObject>>, response: Response<MutableList<ExerciseObject>>) {
        val activity = preview ?: return
        val list = response.body()
        // A non-2xx response and a missing body both end in state 1 without touching the lists.
        if (!response.isSuccessful || list == null) {
            activity.viewModel.downloadState.value = 1
            return
        }
        val data = activity.workoutData
        data.allExercises.clear()
        data.allExercises.addAll(list)
        // Keyed by actionId; when two exercises share an actionId, the later one in the list wins.
        data.exerciseMap.clear()
        for (exercise in list) {
            data.exerciseMap[exercise.actionId] = exercise
        }
        data.exercises.clear()
        val videoDir = activity.filesDir.toString() + "/videos"
        // Drops duplicate URLs but keeps their order, so a video used twice downloads once and
        // last() is the last distinct missing URL.
        val missing = LinkedHashSet<String>()
        // The day's exercises follow the order of data.actions. An action with no matching
        // exercise is skipped, not treated as an error.
        for (action in data.actions) {
            val exercise = data.exerciseMap[action.actionId] ?: continue
            data.exercises.add(exercise)
            // Presence is checked as videoDir/<video>.mp4, the same file name appended to the
            // download URL.
            if (!File(videoDir, exercise.video + ".mp4").exists()) {
                missing.add(ApiClient.getBaseUrl() + "videos/" + exercise.video + ".mp4")
            }
        }
        // The list is redrawn before any download starts, so the exercises show while their videos
        // are still missing.
        activity.adapter.notifyDataSetChanged()
        if (missing.isEmpty()) {
            activity.viewModel.downloadState.value = 0
            return
        }
        // Downloads go into the same videos directory checked above, one task at a time, each
        // retried up to 10 times.
        val builder = DownloadConfig.Builder(activity)
        builder.setDirectory(videoDir)
        builder.setMaxRetries(10)
        builder.setParallelTasks(1)
        builder.enabled = true
        DownloadManager.init(builder.build())
        // The listener and its flag are set before anything is queued, so the first download's
        // events reach the activity.
        FileDownloadManager.registerListener(activity.downloadListener)
        activity.listenerAttached = true
        // With one task at a time, the last URL queued is the last to finish; for example, missing
        // a, b, c gives downloadId c.
        activity.downloadId = missing.last()
        activity.viewModel.downloadState.value = 2
        for (url in missing) {
            DownloadManager.download(url)
        }
    }

    override fun onFailure(call: Call<MutableList<ExerciseObject>>, t: Throwable) {
        // Covers network and parsing failures. In the main-screen form preview is null, so the
        // call does nothing.
        preview?.viewModel?.downloadState?.value = 1
    }
}

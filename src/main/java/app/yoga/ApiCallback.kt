/*
 * Handles Retrofit results for three screens, chosen by kind: onboarding video prefetch (0), the
 * explore data of the main activity (6) and a diet list (any other kind). Responses are cast to
 * the list or object each screen expects. They are then pushed into that activity's view model,
 * preferences or download queue. Failures show a toast, except for kind 0, which ignores them. The
 * owner must match the kind, or the casts throw ClassCastException.
 */
package app.yoga

import app.cache.CacheFlags
import app.download.DownloadConfig
import app.download.DownloadManager
import api.ApiClient

import android.util.Log
import android.widget.Toast

import com.altevan.yoga.yogaforbeginners.R
import com.altevan.yoga.yogaforbeginners.activity.YogaActivity
import com.altevan.yoga.yogaforbeginners.activity.ui.diet.DietActivity
import com.altevan.yoga.yogaforbeginners.activity.ui.onboard.OnBoardActivity
import com.altevan.yoga.yogaforbeginners.retrofit.DietObject
import com.altevan.yoga.yogaforbeginners.retrofit.ExerciseObject
import com.altevan.yoga.yogaforbeginners.retrofit.ExploreObject

import java.io.File

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * What owner is depends on kind: 0 OnBoardActivity, 6 YogaActivity. The callbacks cast owner to
 * DietActivity for every other kind.
 */
class ApiCallback<T>(
    val owner: Any,
    val kind: Int
) : Callback<T> {

    override fun onFailure(call: Call<T>, t: Throwable) {
        when (kind) {
            // Failures while prefetching onboarding videos are ignored, with no toast and no
            // retry.
            0 -> {
            }
            6 -> {
                Log.d("HAHA", "ExploreFragment error loading from API")
                val activity = owner as YogaActivity
                Toast.makeText(activity, activity.getString(R.string.explore_load_failed), Toast.LENGTH_SHORT)
                    .show()
                // viewModel must be non-null here, or the loading reset throws.
                activity.viewModel!!.loading.value = false
            }
            else -> {
                val activity = owner as com.altevan.yoga.yogaforbeginners.activity.ui.diet.DietActivity
                Toast.makeText(activity, activity.getString(R.string.diet_load_error), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        when (kind) {
            0 -> {
                if (response.isSuccessful) {
                    // Only a successful response with a non-null body is processed; an
                    // unsuccessful one is dropped without notice.
                    val posts = response.body() as List<ExerciseObject>?
                    if (posts != null) {
                        // At most the first 20 items are checked: a list of 7 gives 7 checks, and
                        // a list of 30 stops after index 19.
                        for (i in 0 until 20) {
                            if (i < posts.size) {
                                val item = posts[i]
                                // The same relative path names both the local file and the remote
                                // URL; for example, video "pose1" maps to
                                // filesDir/videos/pose1.mp4 and to the base URL plus
                                // videos/pose1.mp4.
                                val path = "videos/${item.getVideo()}.mp4"
                                val activity = owner as OnBoardActivity
                                val file = File(activity.filesDir.toString() + "/" + path)
                                // A directory at that path aborts the whole loop with
                                // IllegalArgumentException, leaving later items unchecked.
                                if (file.isDirectory) {
                                    throw IllegalArgumentException("Invalid file: $file")
                                }
                                // Existing files are skipped, so only missing videos are queued.
                                if (!file.exists()) {
                                    // The downloader is set up once, on the first missing video.
                                    if (!activity.downloaderInitialized) {
                                        activity.downloaderInitialized = true
                                        val builder = DownloadConfig.Builder(activity)
                                        builder.setDirectory(activity.filesDir.toString() + "/videos")
                                        // Up to 10 retries and 5 parallel transfers, writing into
                                        // the same videos directory that the existence check looks
                                        // in.
                                        builder.setMaxRetries(10)
                                        builder.setParallelTasks(5)
                                        builder.enabled = true
                                        CacheFlags.enabled = true
                                        DownloadManager.init(builder.build())
                                    }
                                    DownloadManager.download(ApiClient.getBaseUrl() + path)
                                }
                            }
                        }
                    }
                }
            }
            6 -> {
                if (response.isSuccessful) {
                    val activity = owner as YogaActivity
                    // The body is posted even when null, before any program sizes are stored.
                    activity.viewModel!!.exploreData.value = response.body() as ExploreObject?

                    // A null body is posted too, and then there are no programs to store.
                    for (program in (response.body() as ExploreObject?)?.getProgramList().orEmpty()) {
                        // Each program's total is stored under PROGRAM_SIZE_<id>, with commit()
                        // called once per program, so 5 programs mean 5 commits.
                        val prefs = activity.prefs!!
                        val editor = prefs.editor
                        editor.putInt(
                            "PROGRAM_SIZE_" + program.getId(),
                            program.getTotal()
                        )
                        editor.commit()
                    }
                    Log.d("HAHA", "App data posts loaded: ")
                } else {
                    response.code()

                    // A non-success HTTP status shows a message string different from the one
                    // onFailure uses, and it also resets the loading flag.
                    val activity = owner as YogaActivity
                    Toast.makeText(activity, activity.getString(R.string.explore_load_error), Toast.LENGTH_SHORT)
                        .show()
                    activity.viewModel!!.loading.value = false
                }
            }
            else -> {
                val activity = owner as com.altevan.yoga.yogaforbeginners.activity.ui.diet.DietActivity
                // On success the list, possibly null, replaces the view model's items; on error
                // only a toast is shown and items keep their previous value.
                if (response.isSuccessful) {
                    activity.viewModel.items.value = response.body() as List<DietObject>?
                } else {
                    Toast.makeText(activity, activity.getString(R.string.diet_load_error), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

}

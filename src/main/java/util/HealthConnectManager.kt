/*
 * Per-screen Health Connect access. Set activityRef, then call connect during onCreate; connect
 * makes the client, takes the activity's lifecycle scope and registers the permission request.
 * After that, checkPermissions and requestPermissions both end in onPermissions, and
 * SessionWriteTask uses the client and scope through the getters.
 */
package util

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.PermissionController
import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.TotalCaloriesBurnedRecord
import androidx.lifecycle.lifecycleScope
import helper.HealthConnectCallback
import java.lang.ref.SoftReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Health Connect for one screen: its client, the write permissions for a workout (an exercise
 * session and its calories), and the answers to the callback.
 */
class HealthConnectManager(val callback: HealthConnectCallback) {
    /**
     * Must be set before connect. A SoftReference lets the activity be collected, after which
     * connect does nothing.
     */
    var activityRef: SoftReference<Activity>? = null
    private var client: HealthConnectClient? = null
    private var scope: CoroutineScope? = null
    private var launcher: ActivityResultLauncher<Set<String>>? = null

    /**
     * Both write permissions are required; holding only one counts as not granted.
     */
    val permissions = setOf(
        HealthPermission.getWritePermission(ExerciseSessionRecord::class),
        HealthPermission.getWritePermission(TotalCaloriesBurnedRecord::class)
    )

    /** Must run in the screen's onCreate (it registers the permission request). */
    fun connect() {
        // With no usable activity this returns silently, leaving client null, so execute and
        // checkPermissions then do nothing.
        val activity = activityRef?.get() as? ComponentActivity ?: return
        client = HealthConnectClient.getOrCreate(activity)
        scope = activity.lifecycleScope
        // Registration has to happen before the activity starts, which is why connect belongs in
        // onCreate.
        launcher = activity.registerForActivityResult(
            PermissionController.createRequestPermissionResultContract()
        ) { granted -> onPermissions(granted.containsAll(permissions)) }
    }

    /** Runs the action once connected. */
    fun execute(action: Runnable) {
        // Runs synchronously on the caller's thread; when not connected the action is dropped, not
        // queued.
        if (client != null) action.run()
    }

    fun getClient(): HealthConnectClient? = client

    fun getScope(): CoroutineScope? = scope

    fun requestPermissions() {
        // Does nothing until connect has registered the launcher.
        launcher?.launch(permissions)
    }

    fun checkPermissions() {
        val client = client ?: return
        scope?.launch {
            // Any failure becomes an empty set, which is reported as not granted.
            val granted = runCatching { client.permissionController.getGrantedPermissions() }
            // Runs in the activity's lifecycle scope, so the callback is skipped if the activity
            // is destroyed first.
            onPermissions(granted.getOrDefault(emptySet()).containsAll(permissions))
        }
    }

    private fun onPermissions(granted: Boolean) {
        // Both callbacks get the same answer; missing permissions also count as a failed sync.
        callback.onPermissionResult(granted)
        callback.onSyncResult(granted)
    }
}

/*
 * Suspend function, run in HealthConnectManager's scope, that inserts an exercise session and a
 * calories record spanning the same interval in one call. Success reports nothing, so the
 * manager's callback hears only about failures.
 */
package util

import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.TotalCaloriesBurnedRecord
import androidx.health.connect.client.records.metadata.Metadata
import androidx.health.connect.client.units.Energy
import java.time.Instant
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Writes a finished workout to Health Connect as a yoga session with its calories; a failed write
 * is reported as a failed sync.
 */
class SessionWriteTask(
    private val manager: HealthConnectManager,
    private val client: HealthConnectClient,
    private val startTime: Long,
    private val endTime: Long,
    private val title: String?,
    private val notes: String?,
    private val calories: Double,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The stored times are epoch milliseconds; both records use the same start and end, with
        // null zone offsets.
        val start = Instant.ofEpochMilli(startTime)
        val end = Instant.ofEpochMilli(endTime)
        try {
            client.insertRecords(
                listOf(
                    ExerciseSessionRecord(
                        start, null, end, null, Metadata.manualEntry(),
                        ExerciseSessionRecord.EXERCISE_TYPE_YOGA, title, notes
                    ),
                    TotalCaloriesBurnedRecord(start, null, end, null, Energy.kilocalories(calories), Metadata.manualEntry())
                )
            )
        } catch (e: Exception) {
            // Any exception, such as a missing permission, is reported as a failed sync on the
            // main thread.
            withContext(Dispatchers.Main) { manager.callback.onSyncResult(false) }
        }
    }
}

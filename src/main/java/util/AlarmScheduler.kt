/*
 * Serialises background work on one thread, so tasks run in the order submitted, each finishing
 * before the next starts.
 */
package util

import android.content.Context
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs the app's background tasks (reminder alarms, database writes) one at a time off the main
 * thread. The tasks themselves call AlarmReceiver to set alarms.
 */
class AlarmScheduler(context: Context) : Executor {
    /**
     * The context passed to the constructor is not kept; only this executor is.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    override fun execute(command: Runnable) {
        executor.execute(command)
    }

    fun schedule(task: Runnable) {
        execute(task)
    }
}

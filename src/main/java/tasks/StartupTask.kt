/*
 * run returns at once, so handing it to an executor only queues an empty task.
 */
package tasks

/**
 * An app task that YogaActivity hands to its background executor on every start (kind 1). It
 * captures nothing and what it did is not recoverable, so it does nothing.
 */
class StartupTask(@JvmField val kind: Int) : Runnable {
    override fun run() {
    }
}

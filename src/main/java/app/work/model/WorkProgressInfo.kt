/*
 * Pairs a work spec id with its progress Data; compared by reference.
 */
package app.work.model

import androidx.work.Data

class WorkProgressInfo(
    @JvmField
    val workSpecId: String,
    @JvmField
    val progress: Data
)

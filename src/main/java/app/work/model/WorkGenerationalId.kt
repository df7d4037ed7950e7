/*
 * Value key of a work spec id and generation; equal when both match.
 */
package app.work.model

data class WorkGenerationalId(
    @JvmField
    val workSpecId: String,
    @JvmField
    val generation: Int
)

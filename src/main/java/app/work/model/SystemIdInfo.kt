/*
 * Holds a work spec id, its generation and an integer system id.
 */
package app.work.model

data class SystemIdInfo(
    @JvmField
    val workSpecId: String,
    @JvmField
    val generation: Int,
    @JvmField
    val systemId: Int
)

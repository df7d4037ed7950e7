/*
 * Pairs a name with a nullable value; compared by reference, not content.
 */
package app.work.model

class WorkNameInfo(
    @JvmField
    val name: String,
    @JvmField
    val value: String?
)

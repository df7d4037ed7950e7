package helper

/** What a screen hears from util.HealthConnectManager. */
interface HealthConnectCallback {
    /** Health Connect can (true) or cannot (false) take the workout. */
    fun onSyncResult(success: Boolean)

    /** The user gave (true) or refused (false) the permissions. */
    fun onPermissionResult(enabled: Boolean)
}

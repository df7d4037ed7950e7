/*
 * Implemented by the prompt's host so it can record that the prompt was shown.
 */
package premium

/** Told when the rate/premium prompt has been shown, so the screen does not show it again. */
interface PremiumCallback {
    fun markShown()
}

// Stand-in for the PremiumHelper SDK's delayed interstitial (not served): waits the delay and shows no ad.
package helpers

import android.app.Activity
import com.zipoapps.premiumhelper.e_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PremiumDelayTask(
    private val delayMillis: Int,
    private val helper: e_2,
    private val activity: Activity,
    private val flags: Int,
    private val onDone: Any?,
    private val extra: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMillis.toLong())
    }
}

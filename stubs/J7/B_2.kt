// Stand-in for the PremiumHelper SDK's "show an interstitial" action (not served): there are no ads to show.
package J7

import com.zipoapps.premiumhelper.e_2

class B_2(private val helper: e_2, private val kind: Int) : Runnable {
    override fun run() {
    }
}

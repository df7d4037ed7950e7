// Stand-in for the PremiumHelper SDK's purchase and ad checks (not served): nothing is ever bought.
package com.zipoapps.premiumhelper

import android.app.Activity

object d_2 {
    /** Whether the user has an active purchase: never, with this stand-in. */
    @JvmStatic
    fun b(): Boolean = false

    object a_2 {
        /** Shows the SDK's interstitial ad: the stand-in shows none. */
        @JvmStatic
        fun a(activity: Activity) {
        }
    }
}

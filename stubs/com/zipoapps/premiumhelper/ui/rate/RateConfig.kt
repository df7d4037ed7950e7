// Stand-in for the PremiumHelper SDK's rate dialog (not served): its settings, and a plain dialog in its place.
package com.zipoapps.premiumhelper.ui.rate

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import helpers.RateDialogListener

/** Rate settings the application fills in. */
class f_2 {
    var a: L7.b_2.e_2? = null
    var b: h_2.b_2? = null
    var c: g_2? = null
    var d: String? = null
    var e: String? = null
    var f: Int? = null
    var g: Int? = null
}

/** Rate dialog style: the button colour resource and optional colours. */
class g_2(val a: Int, val b: Int?, val c: Int?, val d: Int?, val e: Int?, val f: Int?) {
    class a_2 {
        var a = 0
        var b: Int? = null
        var c: Int? = null
        var d: Int? = null
        var e: Int? = null
        var f: Int? = null
    }
}

object h_2 {
    /** When the rate dialog shows on Back. */
    enum class b_2 { VALIDATE_INTENT, ALL, NONE }

    /** Shows the rate dialog: here a plain dialog that asks nothing of any store. */
    @JvmStatic
    fun d(activity: Activity, listener: RateDialogListener) {
        AlertDialog.Builder(activity)
            .setTitle(activity.applicationInfo.loadLabel(activity.packageManager))
            .setMessage("Enjoying the app? Please rate it.")
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}

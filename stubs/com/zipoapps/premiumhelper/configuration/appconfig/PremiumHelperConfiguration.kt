// Stand-in for the PremiumHelper SDK's configuration (not served): holds what the application sets.
package com.zipoapps.premiumhelper.configuration.appconfig

import android.app.Activity
import android.os.Bundle
import com.zipoapps.premiumhelper.ui.rate.g_2

class PremiumHelperConfiguration(
    val mainActivityClass: Class<out Activity>,
    val introActivityClass: Class<out Activity>?,
    unused1: Any?,
    rateOffset: Int,
    startLikeProLayouts: IntArray,
    unused2: Any?,
    unused3: Any?,
    relaunchPremiumLayouts: IntArray,
    relaunchOneTimeLayouts: IntArray,
    debug: Boolean,
    adsDisabled: Boolean,
    layoutsOptional: Boolean,
    rateDialogStyle: g_2?,
    extras: Bundle,
    val params: HashMap<String, String>
) {
    /** Builder: the application fills its fields, then passes them to the constructor. */
    class a_2(unused: Int) {
        @JvmField var a = HashMap<String, String>()
        @JvmField var b = 0
        @JvmField var c = IntArray(0)
        @JvmField var f = IntArray(0)
        @JvmField var g = IntArray(0)
        @JvmField var h: Class<out Activity>? = null
        @JvmField var i: Class<out Activity>? = null
        @JvmField var j = false
        @JvmField var k = false
        @JvmField var l: g_2? = null
        @JvmField var m = Bundle()

        fun a(param: L7.b_2, value: String) {
            a[param.a] = value
        }

        fun a(param: L7.b_2, value: Boolean) {
            a[param.a] = value.toString()
        }

        fun a(param: L7.b_2, value: Long) {
            a[param.a] = value.toString()
        }

        fun a(param: L7.b_2, value: Enum<*>) {
            a[param.a] = value.name
        }
    }
}

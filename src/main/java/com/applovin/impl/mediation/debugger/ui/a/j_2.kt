/*
 * j_2 holds three untyped values and implements two callbacks that read them as different types.
 * As an insets listener, it treats c and d as views and e as a StartLikeProActivity, then sets
 * margins from the system bar insets. When an activity is created, it casts all three to debugger
 * types and passes them with the activity to c_2.c.
 */
package com.applovin.impl.mediation.debugger.ui.a

import Q.i0_2
import Q.z_2
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.applovin.impl.sdk.o_2
import com.applovin.impl.sdk.utils.b_2
import com.applovin.mediation.MaxDebuggerWaterfallKeywordsActivity
import com.zipoapps.premiumhelper.ui.startlikepro.StartLikeProActivity

class j_2(@JvmField val c: Any,
          @JvmField val d: Any,
          @JvmField val e: Any
): b_2.a_2, z_2 {
    override fun c(v: View, insets: i0_2): i0_2 {
            // Keeps the top view below and the bottom view above the system bars and display cutout (type mask 135)
            val param = (c as View).layoutParams as ViewGroup.MarginLayoutParams
            val systemBars = insets.a.f(135)
            // The top margin is a fixed dimension plus the top inset, so a 16px dimension with a
            // 24px bar gives 40px.
            param.topMargin = (e as StartLikeProActivity).resources.getDimensionPixelSize(2131166911) + systemBars.b
            c.layoutParams = param

            val paramBottom = (d as View).layoutParams as ViewGroup.MarginLayoutParams
            paramBottom.bottomMargin = systemBars.d
            d.layoutParams = paramBottom

            // The fixed i0_2.b is returned instead of the incoming insets.
            return i0_2.b
    }

    override fun onActivityCreated(activity: Activity) {
        c_2.c(c as com.applovin.impl.mediation.debugger.b.a.a_2, d as com.applovin.impl.mediation.debugger.ui.d.a_2, e as o_2, activity as MaxDebuggerWaterfallKeywordsActivity)
    }

}

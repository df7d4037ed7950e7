// Stand-in for the PremiumHelper SDK (ads, in-app billing, rating; not served): holds the configuration the app
// gives it, shows no ads and never reports a purchase.
package com.zipoapps.premiumhelper

import android.app.Activity
import android.app.Application
import android.content.Context
import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration
import com.zipoapps.premiumhelper.ui.rate.h_2

/** The SDK instance, made once by the application. */
class e_2(application: Application, val configuration: PremiumHelperConfiguration) {

    /** The SDK's own preferences. */
    val h = Preferences(application)

    /** Rating: its settings and preferences. */
    val o = RateHelper(Settings(configuration.params), h)

    /** Exit handling on the main screen's Back. */
    val z_3 = ExitHandler()

    /** Flags the app sets about where the user is. */
    val n = State()

    class Preferences(private val context: Context) {
        private val prefs get() = context.getSharedPreferences("premium_helper_data", Context.MODE_PRIVATE)

        fun put(value: Boolean, key: String) {
            prefs.edit().putBoolean(key, value).apply()
        }

        fun getBoolean(key: String): Boolean = prefs.getBoolean(key, false)

        fun getString(key: String, defaultValue: String): String = prefs.getString(key, defaultValue) ?: defaultValue
    }

    class Settings(private val params: Map<String, String>) {
        fun getBoolean(param: L7.b_2): Boolean = params[param.a].toBoolean()

        fun getEnum(param: L7.b_2): h_2.b_2 = h_2.b_2.valueOf(params[param.a] ?: h_2.b_2.NONE.name)
    }

    class RateHelper(val a: Settings, val b: Preferences)

    /** No exit ad or confirmation here: Back may always leave. */
    class ExitHandler {
        fun handleBackPress(activity: Activity): Boolean = true
    }

    class State {
        var exitConfirmed = false
        var exitInProgress = false
        var workoutFinished = false
        var g = false
    }

    companion object C {
        @JvmField
        var E: e_2? = null

        /** Starts the instance: the stand-in has nothing to start. */
        @JvmStatic
        fun e(instance: e_2) {
        }
    }

    object a_2 {
        /** The instance the application made. */
        @JvmStatic
        fun a(): e_2 = E ?: throw IllegalStateException("PremiumHelper is not initialized")
    }
}

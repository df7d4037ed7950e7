// Stand-in for the PremiumHelper SDK's preference reader (not served).
package config

import com.zipoapps.premiumhelper.e_2

object HelperPreferences {
    object Reader {
        @JvmStatic
        fun getString(preferences: e_2.Preferences, key: String, defaultValue: String): String =
            preferences.getString(key, defaultValue)
    }
}

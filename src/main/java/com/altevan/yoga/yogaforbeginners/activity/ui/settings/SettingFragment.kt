/*
 * Fills the screen from the settings XML and watches the shared preferences while the fragment is
 * resumed.
 */
package com.altevan.yoga.yogaforbeginners.activity.ui.settings

import android.content.SharedPreferences
import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import com.altevan.yoga.yogaforbeginners.R

/**
 * The settings tab: language (ST_LANGUAGE), Health Connect, rest time (REST_TIME) and theme
 * (APP_THEME). The hosting activity is told of language and Health Connect changes once stored.
 */
class SettingFragment : PreferenceFragmentCompat(), SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * The hosting activity must implement this; if it does not, changes are stored but no callback
     * runs.
     */
    interface SettingsListener {
        fun onLanguageChanged()
        fun onHealthConnectChanged(enable: Boolean)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.settings, rootKey)
    }

    override fun onResume() {
        super.onResume()
        // Registered only between onResume and onPause, so changes made while the screen is paused
        // are not reported.
        preferenceManager.sharedPreferences!!.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onPause() {
        preferenceManager.sharedPreferences!!.unregisterOnSharedPreferenceChangeListener(this)
        super.onPause()
    }

    override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String?) {
        val listener = activity as? SettingsListener ?: return
        when (key) {
            "ST_LANGUAGE" -> listener.onLanguageChanged()
            "HEALTH_CONNECT_ENABLED" -> listener.onHealthConnectChanged(preferences.getBoolean(key, false))
        }
    }
}

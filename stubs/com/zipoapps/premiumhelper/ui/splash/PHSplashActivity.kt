// Stand-in for the PremiumHelper SDK's splash screen (not served): shows no ad, then opens the configured intro
// screen on a first open, or the main screen once "intro_complete" is stored.
package com.zipoapps.premiumhelper.ui.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.zipoapps.premiumhelper.e_2

open class PHSplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Handler(Looper.getMainLooper()).post {
            val helper = e_2.a_2.a()
            val intro = helper.configuration.introActivityClass
            val next = if (intro != null && !helper.h.getBoolean("intro_complete")) intro
            else helper.configuration.mainActivityClass
            startActivity(Intent(this, next))
            finish()
        }
    }
}

/*
 * Sets up the application process when it starts: it applies the stored theme and language, fills
 * in a PremiumHelperConfiguration builder, checks it, and creates one shared e_2 instance. Text
 * settings go into the map builder.a, keyed by each parameter's a field. Activity classes,
 * layouts, the rate style and extras go into the builder's own fields. A chain of checks then
 * reads these back and throws IllegalArgumentException on the first missing value. Only when every
 * check passes does construction happen, inside a double-checked lock, so the instance is made at
 * most once.
 */
package com.altevan.yoga.yogaforbeginners

import util.AppUtils
import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import android.preference.PreferenceManager
import com.altevan.yoga.yogaforbeginners.activity.YogaActivity
import com.altevan.yoga.yogaforbeginners.activity.ui.language.LanguageFirstOpenActivity
import com.zipoapps.ads.config.AdManagerConfiguration
import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration
import com.zipoapps.premiumhelper.e_2
import com.zipoapps.premiumhelper.performance.StartupPerformanceTracker
import com.zipoapps.premiumhelper.ui.rate.f_2
import com.zipoapps.premiumhelper.ui.rate.g_2
import com.zipoapps.premiumhelper.ui.rate.h_2
import util.PreferenceHelper

/**
 * Only onCreate is overridden, and it is final, so subclasses can't reorder or skip this startup
 * sequence.
 */
open class FitnessApplication : Application() {

    final override fun onCreate() {
        super.onCreate()
        // Any stored value other than the two names matched here, including the fallback
        // "theme_default", follows the system setting.
        when (PreferenceHelper.getInstance(this).preferences.getString("APP_THEME", "theme_default")) {
            "theme_light" -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
            "theme_dark" -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
            else -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
        val sharedPreferences =
            getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(this), MODE_PRIVATE)
        var lan: String? = sharedPreferences.getString("ST_LANGUAGE", "")
        // Empty values and values of two characters or fewer, such as "fr", use the default; longer
        // values keep the first two characters, so "en-US" gives "en".
        if (lan.isNullOrEmpty() || lan.length <= 2) {
            lan = AppUtils.getDefaultLanguage()
        } else {
            lan = lan.substring(0, 2)
        }
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(lan))

        val builder = PremiumHelperConfiguration.a_2(0)
        builder.i = LanguageFirstOpenActivity::class.java
        builder.h = YogaActivity::class.java
        // Default name of the main offer SKU
        val defaultSku = getString(2132017515)
        val defaultSkuParam = L7.b_2.k
        // Storing this value is required, because the check at 179 throws if the default SKU key
        // is empty.
        builder.a.put(defaultSkuParam.a, defaultSku)
        // Going by the checks below, c, f and g are the layouts for the StartLikePro,
        // RelaunchPremium and RelaunchOneTime screens; each must be non-empty unless builder.k is
        // set.
        builder.c = intArrayOf(2131558457)
        builder.f = intArrayOf(2131558443)
        builder.g = intArrayOf(2131558444)

        // Rate dialog configuration
        val rateConfigBuilder = f_2()
        // Values set on rateConfigBuilder are read back from 97 on, where defaults fill any unset
        // fields before the results are copied into the main builder.
        rateConfigBuilder.a = L7.b_2.e_2.STARS
        var dialogMode = h_2.b_2.VALIDATE_INTENT
        rateConfigBuilder.b = dialogMode
        val styleBuilder = g_2.a_2()
        val rateColorRes = 2131100692
        styleBuilder.a = rateColorRes
        rateConfigBuilder.c = g_2(rateColorRes, styleBuilder.b, styleBuilder.c, styleBuilder.d, styleBuilder.e, styleBuilder.f)
        rateConfigBuilder.f = 3
        rateConfigBuilder.d = getString(2132018153)
        rateConfigBuilder.e = getString(2132018155)

        val selectedType = rateConfigBuilder.a
        // Since a was just set to STARS, rateType is STARS here; THUMBSUP applies only when the
        // type is left unset.
        val rateType = selectedType ?: L7.b_2.e_2.THUMBSUP
        val selectedMode = rateConfigBuilder.b
        if (selectedMode != null) {
            dialogMode = selectedMode
        }
        val rateStyle = rateConfigBuilder.c ?: throw IllegalStateException("Rate dialog style is mandatory")
        val supportEmails: X7.f_2?
        if (selectedType != L7.b_2.e_2.THUMBSUP) {
            val supportEmail = rateConfigBuilder.d
            val supportEmailVip = rateConfigBuilder.e
            if (supportEmail == null || supportEmail.isBlank() || supportEmailVip == null || supportEmailVip.isBlank()) {
                throw IllegalStateException("Support emails are mandatory when rate type is : " + rateType.name)
            }
            supportEmails = X7.f_2(supportEmail, supportEmailVip)
        } else {
            supportEmails = null
        }
        val rateCount = rateConfigBuilder.f
        // Field g is not set on rateConfigBuilder above, so builder.b changes only if f_2 provides
        // a non-null default.
        val rateOffset = rateConfigBuilder.g
        val rateTypeParam = L7.b_2.o0
        val params = builder.a
        // Enums are stored by name, so this puts "STARS" under the rate type key and
        // "VALIDATE_INTENT" under the dialog mode key.
        params.put(rateTypeParam.a, rateType.name)
        builder.l = rateStyle
        params.put(L7.b_2.w.a, dialogMode.name)
        if (supportEmails != null) {
            builder.a(L7.b_2.p0, supportEmails.a)
            builder.a(L7.b_2.q0, supportEmails.b)
        }
        if (rateOffset != null) {
            builder.b = rateOffset.toInt()
        }
        if (rateCount != null) {
            // A count of 3 is stored as the string "3".
            params.put(L7.b_2.v.a, rateCount.toInt().toString())
        }

        // Ad unit configuration
        val adConfiguration = AdManagerConfiguration.Builder().bannerAd(getString(2132017190))
            .interstitialAd(getString(2132017191)).rewardedAd(getString(2132017193)).nativeAd(getString(2132017192))
            .exitBannerAd(getString(2132017190)).exitNativeAd(getString(2132017192)).build()
        val bannerParam = L7.b_2.n
        // A missing unit id is stored as an empty string, which the isNullOrEmpty checks below
        // treat as not configured.
        params.put(bannerParam.a, adConfiguration.banner ?: "")
        val interstitialParam = L7.b_2.o
        params.put(interstitialParam.a, adConfiguration.interstitial)
        params.put(L7.b_2.p.a, adConfiguration.native ?: "")
        params.put(L7.b_2.q.a, adConfiguration.rewarded ?: "")
        params.put(L7.b_2.r.a, adConfiguration.exit_banner ?: "")
        params.put(L7.b_2.s.a, adConfiguration.exit_native ?: "")
        val testAdvertisingIds = adConfiguration.testAdvertisingIds
        val extras = builder.m
        if (testAdvertisingIds != null) {
            // Test advertising ids go into the extras bundle builder.m, not into the parameter
            // map.
            extras.putStringArray("test_advertising_ids", testAdvertisingIds.toTypedArray())
        }
        params.put(L7.b_2.C.a, false.toString())
        builder.a(L7.b_2.X, true)
        val sessionType = L7.b_2.b_3.SESSION
        // Values of 60 and 120 are each paired with the SESSION type, through J and E
        // respectively.
        builder.a(L7.b_2.G, 60L)
        builder.a(L7.b_2.J, sessionType)
        builder.j = false
        builder.a(L7.b_2.D, 120L)
        builder.a(L7.b_2.E, sessionType)
        val termsUrl = getString(2132018154)
        val termsParam = L7.b_2.y
        params.put(termsParam.a, termsUrl)
        val privacyUrl = getString(2132018152)
        val privacyParam = L7.b_2.z
        params.put(privacyParam.a, privacyUrl)

        // Validate the configuration before creating it
        if (builder.h == null) {
            throw IllegalArgumentException("PremiumHelper: Please configure mainActivityClass.")
        }
        val layoutsOptional = builder.k
        // When builder.k is true, none of the three layout arrays is required.
        if (!layoutsOptional && builder.c.isEmpty()) {
            throw IllegalArgumentException("PremiumHelper: Please configure layout for StartLikePro activity.")
        }
        if (!layoutsOptional && builder.f.isEmpty()) {
            throw IllegalArgumentException("PremiumHelper: Please configure layout for RelaunchPremium activity.")
        }
        if (!layoutsOptional && builder.g.isEmpty()) {
            throw IllegalArgumentException("PremiumHelper: Please configure layout for RelaunchOneTime activity.")
        }
        if (params[defaultSkuParam.a].isNullOrEmpty()) {
            throw IllegalArgumentException("PremiumHelper: Please configure default name for main offer SKU.")
        }
        val oneTimeParam = L7.b_2.l
        val oneTimeSku = params[oneTimeParam.a]
        // The block runs only if each of the one-time and strikethrough values is either absent or
        // non-empty. If either is present but empty, control falls through to the throw at 236.
        // Since neither is set above, both are null and the block runs.
        if (oneTimeSku == null || oneTimeSku.isNotEmpty()) {
            val strikethroughParam = L7.b_2.m
            val strikethroughSku = params[strikethroughParam.a]
            if (strikethroughSku == null || strikethroughSku.isNotEmpty()) {
                val oneTimeValue = params[oneTimeParam.a]
                // A non-empty one-time SKU is only allowed together with a non-empty strikethrough
                // SKU.
                if (oneTimeValue != null && oneTimeValue.isNotEmpty()) {
                    if (params[strikethroughParam.a].isNullOrEmpty()) {
                        throw IllegalArgumentException("PremiumHelper: You must configure both ONE_TIME and ONETIME_OFFER_STRIKETHROUGH sku to show one-time relaunch view.")
                    }
                }
                if (!layoutsOptional && params[oneTimeParam.a] != null && builder.g.isEmpty()) {
                    throw IllegalArgumentException("PremiumHelper: You must configure relaunchOneTimeActivityLayout to show one-time relaunch view.")
                }
                // At least one of banner or interstitial must be set; both come from string
                // resources here.
                if (params[bannerParam.a].isNullOrEmpty() && params[interstitialParam.a].isNullOrEmpty()) {
                    throw IllegalArgumentException("Please provide ads configuration.")
                }
                if (params[termsParam.a].isNullOrEmpty()) {
                    throw IllegalArgumentException("PremiumHelper: You must configure Terms and Conditions url")
                }
                if (params[privacyParam.a].isNullOrEmpty()) {
                    throw IllegalArgumentException("PremiumHelper: You must configure Privacy url")
                }
                if (params[rateTypeParam.a].isNullOrEmpty()) {
                    throw IllegalArgumentException("PremiumHelper: RateDialog is not configured")
                }
                // This check applies only when the parameter under b0 holds that exact string; the
                // value under d0 is then required.
                if (params[L7.b_2.b0.a] == "APPLOVIN") {
                    if (params[L7.b_2.d0.a].isNullOrEmpty()) {
                        throw IllegalArgumentException("PremiumHelper: AppLovin MREC unit ID is not defined")
                    }
                }
                val mainActivityClass = builder.h!!
                // Positions three, six and seven are passed as null, and position ten is passed as
                // false, not taken from the builder.
                val configuration = PremiumHelperConfiguration(mainActivityClass, builder.i, null, builder.b, builder.c, null,
                    null, builder.f, builder.g, false, builder.j, builder.k, builder.l, builder.m, builder.a)

                // Create the shared instance only once
                val companion = e_2.C
                // The first check avoids locking when the instance already exists. The second
                // check, made while holding the lock on companion, stops two threads that both
                // passed the first check from each creating one.
                if (e_2.E == null) {
                    synchronized(companion) {
                        if (e_2.E == null) {
                            val startupData = StartupPerformanceTracker.a_2.a().a
                            if (startupData != null) {
                                // The start time is recorded just before construction, and only if
                                // the tracker's data object exists.
                                startupData.phStartTimestamp = System.currentTimeMillis()
                            }
                            val instance = e_2(this, configuration)
                            e_2.E = instance
                            // The instance is stored in E before e_2.e runs, so code reached from
                            // that call already sees it through E.
                            e_2.e(instance)
                        }
                    }
                }
                // Returning here is the only way to avoid the throw at 236.
                return
            }
        }
        throw IllegalArgumentException("PremiumHelper: ONE_TIME and ONETIME_OFFER_STRIKETHROUGH cannot be empty")
    }

}

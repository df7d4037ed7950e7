/*
 * Hosts the main bottom-navigation screen and acts as the listener for the settings and explore
 * fragments and for premium callbacks. onCreate finds the NavController by walking up from the
 * host view and ties it to the toolbar and bottom bar through destination listeners. It then
 * counts app opens, obtains the YogaViewModel and observes its two live values. Next it starts two
 * network requests using a two-letter language code, and schedules a startup task and, when
 * enabled, a daily-reminder task. Back presses pass through a rate-dialog decision and then
 * premiumHelper's back handler before the activity may close. A language change restarts this
 * activity with its own intent.
 */
package com.altevan.yoga.yogaforbeginners.activity

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.preference.PreferenceManager
import api.ApiClient
import app.ui.BaseEdgeToEdgeActivity
import app.yoga.ApiCallback
import com.altevan.yoga.yogaforbeginners.R
import com.altevan.yoga.yogaforbeginners.activity.ui.diet.DietActivity
import com.altevan.yoga.yogaforbeginners.activity.ui.program.ProgramActivity
import com.altevan.yoga.yogaforbeginners.activity.ui.reminder.ReminderActivity
import com.altevan.yoga.yogaforbeginners.activity.ui.settings.SettingFragment
import com.altevan.yoga.yogaforbeginners.remote.SOService
import com.altevan.yoga.yogaforbeginners.retrofit.ProgramList
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zipoapps.premiumhelper.d_2
import com.zipoapps.premiumhelper.e_2
import com.zipoapps.premiumhelper.ui.rate.h_2
import config.HelperConfig
import config.HelperPreferences
import network.ExerciseListCallback
import explore.ExploreHolder
import helpers.RateDialogListener
import insets.BottomNavInsetsListener
import java.lang.ref.WeakReference
import java.util.HashSet
import util.AppUtils
import main.YogaDestinationListener
import main.YogaViewModel
import navigation.ParentViewStep
import navigation.ViewNavControllerFinder
import navui.ActionBarDestinationListener
import navui.BottomNavDestinationListener
import navui.TopLevelDestinations
import observers.ActivityObserver
import premium.PremiumCallback
import premium.PremiumOffering
import callbacks.ActionRunnable
import observers.StatusObserver
import callbacks.ReminderSaveTask
import tasks.StartupTask
import util.AlarmScheduler
import util.LocaleHelper
import util.NavItemSelectedListener
import util.PreferenceHelper

class YogaActivity : BaseEdgeToEdgeActivity(),
    SettingFragment.SettingsListener, ExploreHolder.ExploreListener, PremiumCallback {

    var prefs: PreferenceHelper? = null
    var apiService: SOService? = null
    var viewModel: YogaViewModel? = null
    var navController: NavController? = null
    var alarmScheduler: AlarmScheduler? = null
    var selectedProgram: ProgramList? = null
    /**
     * Set by markShown; nothing shown here reads it back.
     */
    var rateShown = false
    var reminderAsked = false
    var goToSettings = false

    /**
     * Derives the locale from ST_LANGUAGE, then finishes and restarts this activity with its own
     * intent plus the _go_to_settings extra, so the new locale applies to a fresh instance.
     */
    override fun onLanguageChanged() {
        val language = PreferenceManager.getDefaultSharedPreferences(this)
            .getString("ST_LANGUAGE", "")!!
        // Values longer than two characters are cut to their first two, so "en_US" becomes "en".
        // Empty values and values of two characters or fewer use AppUtils.getDefaultLanguage().
        val locale = if (language.isEmpty() || language.length <= 2)
            AppUtils.getDefaultLanguage() else language.substring(0, 2)
        LocaleHelper.setLocale(this, locale)
        val intent = intent
        intent.putExtra("_go_to_settings", true)
        finish()
        startActivity(intent)
    }

    /**
     * Keeps only uiMode from the requested override and takes every other field from the base
     * context's configuration, so a locale set by LocaleHelper is not lost.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        if (overrideConfiguration != null) {
            val uiMode = overrideConfiguration.uiMode
            overrideConfiguration.setTo(baseContext.resources.configuration)
            overrideConfiguration.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun onHealthConnectChanged(enable: Boolean) {
        // Throws if called before onCreate has assigned prefs.
        prefs!!.setHealthConnectEnabled(enable)
    }

    override fun openExploreDetail(title: String, list: List<ProgramList>) {
        startActivity(Intent(this, com.altevan.yoga.yogaforbeginners.activity.ExploreDetailActivity::class.java).apply {
            putExtras(Bundle().apply {
                putString("PLAN_LIST_NAME", title)
                // The cast requires callers to pass an ArrayList; any other List implementation
                // throws ClassCastException here.
                putParcelableArrayList("PLAN_MORE", list as ArrayList<ProgramList>)
            })
        })
    }

    override fun markShown() {
        rateShown = true
    }

    override fun openProgram(program: ProgramList?) {
        // The chosen program is kept and sent under the "PROGRAM" key, the same key DoneActivity
        // reads from its extras.
        selectedProgram = program
        val intent = Intent(
            this@YogaActivity,
            ProgramActivity::class.java
        )
        val bundle = Bundle()
        bundle.putParcelable("PROGRAM", selectedProgram)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun onBackPressed() {
        val premiumHelper = e_2.a_2.a()
        val rateHelper = premiumHelper.o
        val config = rateHelper.a
        // Stays false when the rate dialog is shown, so that press does not close the activity.
        var exitAllowed = false
        // Decide whether the rate dialog is shown instead of leaving
        val showRate = if (config.getBoolean(HelperConfig.RATE_ON_BACK_PRESS)) {
            when (config.getEnum(HelperConfig.RATE_MODE)) {
                h_2.b_2.VALIDATE_INTENT ->
                    HelperPreferences.Reader.getString(rateHelper.b, "rate_intent", "") == "positive"
                h_2.b_2.ALL -> true
                h_2.b_2.NONE -> false
            }
        } else {
            false
        }
        if (showRate) {
            h_2.d(this, RateDialogListener(this, premiumHelper))
        } else {
            // The handler decides whether leaving is allowed; only a true result lets the activity
            // close below.
            exitAllowed = premiumHelper.z_3.handleBackPress(this)
        }
        if (exitAllowed) {
            val exitState = e_2.a_2.a().n
            // Both exit flags are set on the shared state before the default back handling
            // finishes the activity.
            exitState.exitConfirmed = true
            exitState.exitInProgress = true
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        alarmScheduler = AlarmScheduler(this)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        val bottomNavigationView = findViewById<BottomNavigationView>(R.id.nav_view)!!
        val topLevelIds = intArrayOf(
            R.id.navigation_home,
            R.id.navigation_dashboard,
            R.id.navigation_notifications,
            R.id.navigation_yoga
        )
        // The four bottom-bar destinations are collected into a set that the action-bar listener
        // receives as its top-level destinations.
        val topLevelDestinations: MutableSet<Int> = HashSet()
        for (id in topLevelIds) {
            topLevelDestinations.add(id)
        }
        val appBarConfiguration = TopLevelDestinations(topLevelDestinations)
        // On API 28 and above requireViewById throws by itself. Below it, the null check throws
        // the same IllegalArgumentException, so both paths fail alike when the host view is
        // missing.
        val navHostFragment =
            if (Build.VERSION.SDK_INT >= 28)
                requireViewById<View>(R.id.nav_host_fragment_activity_main)
            else (findViewById<View?>(
                R.id.nav_host_fragment_activity_main
            ) ?: throw IllegalArgumentException(
                "ID does not reference a View inside this Activity"
            ))
        // Walk up from the host view to the first view holding a NavController
        val controller = generateSequence(navHostFragment, ParentViewStep(0))
            .mapNotNull(ViewNavControllerFinder(0))
            .firstOrNull()
            ?: throw IllegalStateException("Activity $this does not have a NavController set on ${R.id.nav_host_fragment_activity_main}")
        navController = controller
        controller.addOnDestinationChangedListener(ActionBarDestinationListener(this, appBarConfiguration))
        bottomNavigationView.setOnItemSelectedListener(NavItemSelectedListener(controller, 1))
        val reference = WeakReference(bottomNavigationView)
        // The weak reference stops the listener, which the controller keeps, from holding the
        // bottom bar view strongly.
        controller.addOnDestinationChangedListener(BottomNavDestinationListener(reference, controller))

        // Window insets listener on the bottom navigation view
        ViewCompat.setOnApplyWindowInsetsListener(bottomNavigationView, BottomNavInsetsListener(25))
        prefs = PreferenceHelper.getInstance(this)
        // Reads the stored count and writes it back plus one with a synchronous commit; a first
        // launch stores 1.
        val openCount =
            prefs!!.preferences.getInt("OPEN_COUNT", 0) + 1
        prefs!!.editor.putInt("OPEN_COUNT", openCount).commit()

        val provider = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )
        // qualifiedName is null for local and anonymous classes, which is the case the exception
        // reports.
        val modelName = YogaViewModel::class.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key is the one ViewModelProvider.get(Class) uses by default, so this returns the
        // same instance as a default lookup in this store.
        viewModel = provider.get(
            "androidx.lifecycle.ViewModelProvider.DefaultKey:$modelName",
            YogaViewModel::class.java
        )
        viewModel!!.data.observe(this, ActivityObserver(this, 2))
        viewModel!!.status.observe(this, StatusObserver(1))

        apiService = ApiClient.getService(this)

        val programCode = prefs!!.getLanguage()
        val programLangCode =
            if (programCode.isEmpty() || programCode.length <= 2) AppUtils.getDefaultLanguage() else programCode.substring(0, 2)
        // The explore request uses the same two-letter rule as onLanguageChanged, applied to the
        // stored language.
        apiService!!.getExploreObject(programLangCode).enqueue(ApiCallback(this, 6))

        val langCode = prefs!!.getLanguage()
        val exerciseLangCode =
            if (langCode.isEmpty() || langCode.length <= 2) AppUtils.getDefaultLanguage() else langCode.substring(
                0,
                2
            )
        // The exercise list is requested through a fresh service lookup with the same language
        // code.
        ApiClient.getService(this).getListExercise(exerciseLangCode).enqueue(ExerciseListCallback(this))

        // The startup task is scheduled on every creation.
        alarmScheduler!!.schedule(StartupTask(1))
        // IS_REMIND_DAILY defaults to true, so reminders are scheduled until disableReminders
        // stores false.
        if (prefs!!.preferences.getBoolean("IS_REMIND_DAILY", true)) {
            alarmScheduler!!.schedule(ReminderSaveTask(this, 9))
        }

        applyTopPaddingColor(R.color.app_color)
        applyStatusBarColor(R.color.app_color)

        val premiumHelper = e_2.a_2.a()
        // Records intro_complete as true in the helper's storage each time this screen is created.
        premiumHelper.h.put(true, "intro_complete")
        navController!!.addOnDestinationChangedListener(YogaDestinationListener(this, bottomNavigationView))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        val removeAds = menu.findItem(R.id.action_remove_ads)
        // The remove-ads item is hidden whenever d_2.b() returns true. onResume rebuilds the menu
        // so this is rechecked on each return.
        removeAds.isVisible = !d_2.b()
        return true
    }

    @SuppressLint("NonConstantResourceId")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_diet -> {
                startActivity(
                    Intent(
                        this,
                        com.altevan.yoga.yogaforbeginners.activity.ui.diet.DietActivity::class.java
                    )
                )
                return true
            }

            R.id.menu_reminder -> {
                startActivity(
                    Intent(
                        this,
                        com.altevan.yoga.yogaforbeginners.activity.ui.reminder.ReminderActivity::class.java
                    )
                )
                return true
            }

            R.id.menu_generate -> {
                // A Handler built with no arguments uses the current thread's looper, here the
                // main thread, so the runnable fires there after 5000 ms.
                Handler().postDelayed(ActionRunnable(
                this, 8), 5000L)
                return true
            }

            R.id.action_remove_ads -> {
                e_2.a_2.a()
                // The string identifies the placement that opened the offering.
                PremiumOffering.show(this, "home-toolbar-remove-ads", -1)
                return true
            }

            else -> return false
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Matches the request code used when asking for the permission. Only the first result
            // is checked, and an empty result array is ignored.
            6789 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Reschedules the reminder after a grant only if prefs exists and daily
                    // reminders are still on.
                    if (prefs != null && prefs!!.preferences.getBoolean(
                            "IS_REMIND_DAILY",
                            true
                        )
                    ) {
                        alarmScheduler!!.schedule(ReminderSaveTask(this, 9))
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Forces onCreateOptionsMenu to run again, so the remove-ads visibility reflects any
        // change made while away.
        invalidateOptionsMenu()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_yoga
    }

    companion object {
        const val defaultIndex = 0

        @JvmStatic
        fun disableReminders(activity: YogaActivity) {
            activity.prefs!!.editor.putBoolean("IS_REMIND_DAILY", false).commit()
            createNotificationChannelOn(activity)
        }

        private fun createNotificationChannelOn(context: Context) {
            val name: CharSequence = "Default"
            val description = "Default Notification Channel"
            val importance = NotificationManager.IMPORTANCE_HIGH
            // The channel uses the id "default" with high importance.
            val channel = NotificationChannel("default", name, importance)
            channel.description = description
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

}

/*
 * Shows a rest day titled by its number; the finish button raises the program's stored progress
 * through PreferenceHelper and then closes the screen.
 */
package com.altevan.yoga.yogaforbeginners.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.ui.BaseEdgeToEdgeActivity
import com.altevan.yoga.yogaforbeginners.R
import com.altevan.yoga.yogaforbeginners.retrofit.ProgramList
import util.PreferenceHelper

/**
 * A program's rest day (a day without actions), opened with PROGRAM and DAY_NUMBER. Finishing it
 * marks the day done, so the program's progress moves on past it.
 */
class RestTimeActivity : BaseEdgeToEdgeActivity() {

    override fun getLayoutResId(): Int {
        return R.layout.activity_rest_time
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // PROGRAM is required, and a missing extra throws here.
        val program = intent.getParcelableExtra<ProgramList>("PROGRAM")!!
        // DAY_NUMBER counts from 0, so 0 is titled Day 1.
        val day = intent.getIntExtra("DAY_NUMBER", 0)
        title = getString(R.string.label_day) + " " + (day + 1)
        findViewById<View>(R.id.btn_finish_rest)!!.setOnClickListener {
            val helper = PreferenceHelper(this)
            // maxOf keeps progress from going back: finishing index 2 (Day 3) sets progress 3, but
            // progress that is already 5 stays 5.
            helper.setProgramProgress(program.id, maxOf(helper.getProgramProgress(program.id), day + 1))
            finish()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}

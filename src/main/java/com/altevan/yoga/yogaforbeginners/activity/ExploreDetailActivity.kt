/*
 * Builds a plain layout list, not a recycler, with one ExploreHolder row per program from the
 * intent; each row's click passes that program on as PROGRAM.
 */
package com.altevan.yoga.yogaforbeginners.activity

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import app.ui.BaseEdgeToEdgeActivity
import com.altevan.yoga.yogaforbeginners.R
import com.altevan.yoga.yogaforbeginners.activity.ui.program.ProgramActivity
import com.altevan.yoga.yogaforbeginners.retrofit.ProgramList
import explore.ExploreHolder

/** All programs of one explore category (PLAN_LIST_NAME, PLAN_MORE); a program opens ProgramActivity. */
class ExploreDetailActivity : BaseEdgeToEdgeActivity() {

    override fun getLayoutResId(): Int = R.layout.activity_explore_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar)!!)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // A missing extra leaves the title null.
        title = intent.getStringExtra("PLAN_LIST_NAME")
        applyTopPaddingColor(R.color.app_color)
        applyStatusBarColor(R.color.app_color)
        val list = findViewById<LinearLayout>(R.id.explore_list)!!
        // orEmpty turns a missing PLAN_MORE into an empty screen instead of a crash.
        for (program in intent.getParcelableArrayListExtra<ProgramList>("PLAN_MORE").orEmpty()) {
            list.addView(ExploreHolder.programRow(list, program.name) {
                startActivity(Intent(this, ProgramActivity::class.java).putExtra("PROGRAM", program))
            })
        }
    }

    /**
     * Up only finishes, which returns to whichever screen started this one.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}

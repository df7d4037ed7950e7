package com.altevan.yoga.yogaforbeginners.activity.ui.report

import S2.c_2
import S2.e_2
import S2.h_2
import S2.i_2
import S2.j_2
import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import b3.g_2
import app.ui.BaseEdgeToEdgeActivity
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.altevan.yoga.yogaforbeginners.R
import com.altevan.yoga.yogaforbeginners.activity.ui.history.HistoryActivity
import com.altevan.yoga.yogaforbeginners.fragment.BMIFragment
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import util.PreferenceHelper
import reporting.ReportAxisFormatter
import reporting.ReportMarkerView
import reporting.ReportViewModel
import reporting.WeightAxisFormatter

/**
 * Progress screen: activity totals, a weight line chart with its unit and target/recent weight
 * labels, and a calories bar chart. Data arrives through the view model observers registered in
 * initView.
 */
@SuppressLint("NonConstantResourceId")
class ReportActivity : BaseEdgeToEdgeActivity(), BMIFragment.Listener, SeekBar.OnSeekBarChangeListener, Z2.d_2 {
    private lateinit var viewModel: ReportViewModel
    override fun getLayoutResId(): Int
        = R.layout.activity_report

    /**
     * Takes every field from the base context's configuration and keeps only the uiMode of the
     * requested override, so locale and font scale come from the base while the requested
     * day/night mode survives.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        if (overrideConfiguration != null) {
            val uiMode = overrideConfiguration.uiMode
            overrideConfiguration.setTo(baseContext.resources.configuration)
            overrideConfiguration.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    @OnClick
    fun goHistory() {
        startActivity(Intent(this, HistoryActivity::class.java))
    }

    /**
     * No SeekBar callback changes any state on this screen.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}
    @BindView(R.id.txt_minutes)
    lateinit var mMinutes: TextView
    @BindView(R.id.txt_workouts)
    lateinit var mWorkouts: TextView
    @BindView(R.id.txt_calories)
    lateinit var mCalories: TextView
    @BindView(R.id.txt_recent_weight)
    lateinit var mRecentWeight: TextView
    @BindView(R.id.txt_good_weight)
    lateinit var mGoodWeight: TextView
    @BindView(R.id.txt_highest_weight)
    lateinit var mHighestWeight: TextView
    @BindView(R.id.txt_lowest_weight)
    lateinit var mLowestWeight: TextView

    @BindView(R.id.chart_calories)
    lateinit var mCaloriesChart: BarChart

    @BindView(R.id.chart_weight)
    lateinit var mChart: LineChart

    @BindView(R.id.txt_chart_unit)
    lateinit var mChartYUnit: TextView
    private var unitSettings: PreferenceHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding must come before initView, which touches every bound view; unitSettings is
        // likewise set before initView dereferences it with !!.
        ButterKnife.bind(this)
        viewModel = ViewModelProvider(this)[ReportViewModel::class.java]
        unitSettings = PreferenceHelper(this)
        initView()
    }

    private fun initView() {
        val description = c_2()
        description.f = "date"
        mChart.description = description
        mChart.description.a = true
        // enable touch gestures
        mChart.setTouchEnabled(true)

        // enable scaling and dragging
        mChart.setDragEnabled(true)
        mChart.setScaleEnabled(false)
        mChart.setDragDecelerationFrictionCoef(0.9f)
        mChart.setDrawGridBackground(false)
        mChart.setHighlightPerDragEnabled(false)

        // set an alternative background color
        mChart.setBackgroundColor(Color.WHITE)

        mChart.l0 = true
        mChart.post(R2.a_2(mChart))

        // dont forget to refresh the drawing
        mChart.invalidate()
        val xAxis: i_2 = mChart.xAxis
        xAxis.E = i_2.a_2.BOTTOM_INSIDE
        xAxis.e = Color.RED
        xAxis.p = 1.0f
        xAxis.q = true
        xAxis.r = true
        xAxis.u = true
        xAxis.e = resources.getColor(R.color.grey)
        xAxis.d = g_2.c(10f)
        xAxis.f = ReportAxisFormatter()
        xAxis.s = false
        val yl: j_2 = mChart.axisLeft
        yl.e = Color.rgb(51, 181, 229)
        yl.H = j_2.b_2.INSIDE_CHART
        yl.q = true
        yl.r = true
        yl.e = resources.getColor(R.color.grey)
        yl.c = g_2.c(-9f)
        mChart.axisRight.a = false
        setStatusBarColorRes(R.color.white)
        setNavigationBarColorRes(R.color.white)
        mCaloriesChart.setOnChartValueSelectedListener(this)
        mCaloriesChart.setDrawBarShadow(false)
        mCaloriesChart.setDrawValueAboveBar(true)
        mCaloriesChart.description.a = false

        // if more than 60 entries are displayed in the chart, no values will be
        // drawn
        mCaloriesChart.setMaxVisibleValueCount(60)

        // scaling can now only be done on x- and y-axis separately
        mCaloriesChart.setPinchZoom(false)
        mCaloriesChart.setDrawGridBackground(false)

        mCaloriesChart.setDragEnabled(true)
        mCaloriesChart.setScaleEnabled(false)

        mCaloriesChart.setDrawGridBackground(false)

        mCaloriesChart.setBackgroundColor(Color.WHITE)
        val xAxis1: i_2 = mCaloriesChart.xAxis
        xAxis1.E = i_2.a_2.BOTTOM
        xAxis1.p = 1f

        xAxis1.q = true

        xAxis1.r = false
        xAxis1.o = 7
        val weightAxisFormatter = WeightAxisFormatter()
        xAxis1.f = weightAxisFormatter
        val leftAxis: j_2 = mCaloriesChart.axisLeft
        leftAxis.o = 8
        leftAxis.H = j_2.b_2.OUTSIDE_CHART
        leftAxis.F = 15f
        leftAxis.z = true
        leftAxis.B = 0f
        leftAxis.C = Math.abs(leftAxis.A - leftAxis.B)
        val rightAxis: j_2 = mCaloriesChart.axisRight
        rightAxis.r = false
        rightAxis.o = 8
        rightAxis.z = true
        rightAxis.B = 0f
        rightAxis.C = Math.abs(rightAxis.A - rightAxis.B)

        val l: e_2 = mCaloriesChart.legend
        l.h = e_2.f_2.BOTTOM
        l.g = e_2.d_2.LEFT
        l.i = e_2.e_3.HORIZONTAL
        l.k = e_2.c_2.SQUARE
        l.n = 4f
        l.d = g_2.c(11f)
        l.l = 9f

        val mv: h_2 = ReportMarkerView(this, weightAxisFormatter)
        mv.setChartView(mCaloriesChart) // For bounds control
        mCaloriesChart.setMarker(mv) // Set the marker to the chart
        // At most 10 bars show at once; with scaling disabled on both charts, the rest are reached
        // only by dragging.
        mCaloriesChart.setVisibleXRangeMaximum(10f)
        mCaloriesChart.invalidate()
        // Unit label for the weight chart's y axis, matching the unit used in the weight labels
        // below.
        mChartYUnit.text = unitSettings!!.weightUnit()
        viewModel.totalMinutesAndCaloriesAndWorkouts.observe(this,
            ReportValueObserver(this)
        )
        // Height is stored in centimetres (175 when unset) and turned into metres for the BMI
        // formula.
        val userHeight = unitSettings!!.preferences.getFloat(
            "CURRENT_HEIGHT",
            175.0f
        ) / 100
        // Target weight in kg for a BMI of 22.9: at 1.75 m, 22.9 × 1.75² ≈ 70.13 kg.
        val bmi = 22.9f * (userHeight * userHeight)
        // Despite the name, this holds the stored current weight, shown as the recent weight
        // below.
        val currentBMI = unitSettings!!.currentWeight()
        // Converts kg to lb for imperial users: 70.13 kg × 2.20462 ≈ 154.6 lb.
        val bmiMetric = if (!unitSettings!!.isMetric()) bmi * 2.20462f else bmi
        viewModel.allReports.observe(this, ReportWeightObserver(this))
        viewModel.highWeight.dao.loadAll().observe(this, ReportCaloriesObserver(this))
        mGoodWeight.text = getString(R.string.goodweight) + ": " + bmiMetric + " " + unitSettings!!.weightUnit()
        mRecentWeight.text =
            getString(R.string.recentWeight) + ": " + currentBMI + " " + unitSettings!!.weightUnit()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

/*
 * Shows the user's workout report: total minutes, workouts and calories, a weight line chart, a
 * calories bar chart, and weight figures derived from saved preferences. onCreate binds the views,
 * obtains ReportViewModel and a PreferenceHelper, and then runs initView. initView styles both
 * charts and connects the view model's LiveData to three observer classes, each of which is given
 * this activity. The good-weight and recent-weight labels are computed once here from preferences.
 * The other figures and the chart data arrive later through those observers, and their updates
 * follow this activity's lifecycle.
 */
package com.altevan.yoga.yogaforbeginners.activity.ui.report

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.ui.BaseEdgeToEdgeActivity
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.altevan.yoga.yogaforbeginners.R
import com.altevan.yoga.yogaforbeginners.activity.ui.history.HistoryActivity
import com.altevan.yoga.yogaforbeginners.fragment.BMIFragment
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import util.PreferenceHelper
import reporting.ReportAxisFormatter
import reporting.ReportMarkerView
import reporting.ReportViewModel
import reporting.WeightAxisFormatter

@SuppressLint("NonConstantResourceId")
class ReportActivity : BaseEdgeToEdgeActivity(), BMIFragment.Listener, SeekBar.OnSeekBarChangeListener, OnChartValueSelectedListener {
    /**
     * Created in onCreate through ViewModelProvider, so it survives configuration changes; it
     * supplies every LiveData source observed in initView.
     */
    private lateinit var viewModel: ReportViewModel
    override fun getLayoutResId(): Int
        = R.layout.activity_report

    /**
     * Keeps only the uiMode of the requested override. The override is reset to the base context's
     * current configuration and then its uiMode is put back, so every other setting follows the
     * base context. A null override is passed on unchanged.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        if (overrideConfiguration != null) {
            val uiMode = overrideConfiguration.uiMode
            overrideConfiguration.setTo(baseContext.resources.configuration)
            overrideConfiguration.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    /**
     * Opens the history screen as a new activity on top of this one.
     */
    @OnClick
    fun goHistory() {
        startActivity(Intent(this, HistoryActivity::class.java))
    }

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
    /**
     * Nullable, but it is assigned in onCreate before initView runs, which is why initView
     * dereferences it with !!.
     */
    private var unitSettings: PreferenceHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills every @BindView field. Those fields are lateinit, so any access before this call
        // throws UninitializedPropertyAccessException; that is why this call precedes initView.
        ButterKnife.bind(this)
        viewModel = ViewModelProvider(this)[ReportViewModel::class.java]
        unitSettings = PreferenceHelper(this)
        initView()
    }

    private fun initView() {
        val description = Description()
        description.setText("date")
        mChart.description = description
        mChart.description.setEnabled(true)
        // enable touch gestures
        mChart.setTouchEnabled(true)

        // enable scaling and dragging
        mChart.setDragEnabled(true)
        // Scaling is off while dragging stays on, so the weight chart can be panned but not
        // zoomed. Highlight-per-drag is off, so panning does not move a highlighted point.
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
        val xAxis: XAxis = mChart.xAxis
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM_INSIDE)
        xAxis.setTextColor(Color.RED)
        // With granularity 1 enabled, x labels stay at whole-number steps, so small ranges never
        // repeat a label; centred labels sit between grid lines instead of on them.
        xAxis.setGranularity(1.0f)
        xAxis.setGranularityEnabled(true)
        xAxis.setDrawGridLines(true)
        xAxis.setCenterAxisLabels(true)
        xAxis.setTextColor(resources.getColor(R.color.grey))
        xAxis.setTextSize(10f)
        xAxis.setValueFormatter(ReportAxisFormatter())
        xAxis.setDrawAxisLine(false)
        val yl: YAxis = mChart.axisLeft
        yl.setTextColor(Color.rgb(51, 181, 229))
        yl.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART)
        yl.setGranularityEnabled(true)
        yl.setDrawGridLines(true)
        yl.setTextColor(resources.getColor(R.color.grey))
        yl.setYOffset(-9f)
        mChart.axisRight.setEnabled(false)
        setStatusBarColorRes(R.color.white)
        setNavigationBarColorRes(R.color.white)
        mCaloriesChart.setOnChartValueSelectedListener(this)
        mCaloriesChart.setDrawBarShadow(false)
        mCaloriesChart.setDrawValueAboveBar(true)
        mCaloriesChart.description.setEnabled(false)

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
        val xAxis1: XAxis = mCaloriesChart.xAxis
        xAxis1.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis1.setGranularity(1f)

        xAxis1.setGranularityEnabled(true)

        xAxis1.setDrawGridLines(false)
        xAxis1.setLabelCount(7)
        val weightAxisFormatter = WeightAxisFormatter()
        xAxis1.setValueFormatter(weightAxisFormatter)
        // Bars start from zero on both y axes, and setSpaceTop leaves 15 percent headroom above
        // the tallest bar for the values drawn above the bars.
        val leftAxis: YAxis = mCaloriesChart.axisLeft
        leftAxis.setLabelCount(8)
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        leftAxis.setSpaceTop(15f)
        leftAxis.setAxisMinimum(0f)
        val rightAxis: YAxis = mCaloriesChart.axisRight
        rightAxis.setDrawGridLines(false)
        rightAxis.setLabelCount(8)
        rightAxis.setAxisMinimum(0f)

        val l: Legend = mCaloriesChart.legend
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM)
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT)
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL)
        l.setForm(Legend.LegendForm.SQUARE)
        l.setXEntrySpace(4f)
        l.setTextSize(11f)
        l.setFormSize(9f)

        // The marker shares the same WeightAxisFormatter instance as this chart's x axis, so the
        // text it shows for a bar matches that bar's axis label.
        val mv: MarkerView = ReportMarkerView(this, weightAxisFormatter)
        mv.setChartView(mCaloriesChart) // For bounds control
        mCaloriesChart.setMarker(mv) // Set the marker to the chart
        // At most ten x units are visible at once; with dragging on and scaling off, the rest is
        // reached by panning.
        mCaloriesChart.setVisibleXRangeMaximum(10f)
        mCaloriesChart.invalidate()
        // Unit label for the weight chart's y axis, taken from the user's unit preference.
        mChartYUnit.text = unitSettings!!.weightUnit()
        // LiveData.observe with this activity as owner delivers values only while the activity is
        // at least started, and it removes the observer on destroy.
        viewModel.totalMinutesAndCaloriesAndWorkouts.observe(this,
            ReportValueObserver(this)
        )
        // Reads the stored height, defaulting to 175, and divides it by 100; with the default,
        // userHeight is 1.75.
        val userHeight = unitSettings!!.preferences.getFloat(
            "CURRENT_HEIGHT",
            175.0f
        ) / 100
        // Worked example with the default height: 22.9 × 1.75 × 1.75 ≈ 70.13.
        val bmi = 22.9f * (userHeight * userHeight)
        val currentBMI = unitSettings!!.currentWeight()
        // When the user is not on metric units, the value is multiplied by 2.20462, the
        // kilograms-to-pounds factor, so 70.13 becomes about 154.6.
        val bmiMetric = if (!unitSettings!!.isMetric()) bmi * 2.20462f else bmi
        viewModel.allReports.observe(this, ReportWeightObserver(this))
        // This source is the rows loaded through highWeight's dao directly, not a LiveData
        // property of the view model.
        viewModel.highWeight.dao.loadAll().observe(this, ReportCaloriesObserver(this))
        // The floats are concatenated as they are, with no rounding, so a value such as 70.13125
        // appears in full.
        mGoodWeight.text = getString(R.string.goodweight) + ": " + bmiMetric + " " + unitSettings!!.weightUnit()
        mRecentWeight.text =
            getString(R.string.recentWeight) + ": " + currentBMI + " " + unitSettings!!.weightUnit()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

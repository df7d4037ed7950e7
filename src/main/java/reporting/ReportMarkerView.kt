package reporting

import android.content.Context
import com.altevan.yoga.yogaforbeginners.R
import com.github.mikephil.charting.components.MarkerView

/** The calories chart's marker. */
class ReportMarkerView(context: Context, formatter: WeightAxisFormatter) : MarkerView(context, R.layout.report_marker)

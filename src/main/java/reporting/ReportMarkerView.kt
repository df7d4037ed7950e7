package reporting

import S2.h_2
import android.content.Context
import com.altevan.yoga.yogaforbeginners.R

/** The calories chart's marker. */
class ReportMarkerView(context: Context, formatter: WeightAxisFormatter) : h_2(context, R.layout.report_marker)

package reporting

import S2.h_2
import android.content.Context
import com.altevan.yoga.yogaforbeginners.R

/** The calories chart's marker, labelling days with the chart's formatter. */
class ReportMarkerView(context: Context, val formatter: WeightAxisFormatter) : h_2(context, R.layout.report_marker)

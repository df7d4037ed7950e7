package reporting

/** The calories chart's day labels (and its marker's). */
class WeightAxisFormatter : ReportAxisFormatter()

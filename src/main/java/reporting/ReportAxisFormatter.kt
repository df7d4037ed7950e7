/*
 * Turns a day count back into midnight milliseconds and formats it in UTC, so day 0 prints "01
 * Jan" in every zone. WorkoutRecords.day has already applied the local offset.
 */
package reporting

import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/** Labels a day (WorkoutRecords.day) with its date, e.g. "16 Dec". */
open class ReportAxisFormatter : ValueFormatter() {
    private val format = SimpleDateFormat("dd MMM", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }

    override fun getFormattedValue(value: Float): String = format.format(Date(TimeUnit.DAYS.toMillis(value.toLong())))
}

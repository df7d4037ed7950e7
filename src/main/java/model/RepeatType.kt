/*
 * Links each stored key to its label and its length in milliseconds. The stored text converts back
 * to an entry only through fromKey.
 */
package model

import androidx.annotation.StringRes
import com.altevan.yoga.yogaforbeginners.R

/** Repeat unit of a reminder, in the order the pickers list them; key is what the table stores. */
enum class RepeatType(val key: String, @StringRes val stringResId: Int, val millis: Long) {
    MINUTE("minute", R.string.repeat_minute, 60000L),
    HOUR("hour", R.string.repeat_hour, 3600000L),
    DAY("day", R.string.repeat_day, 86400000L),
    WEEK("week", R.string.repeat_week, 604800000L),
    /**
     * A fixed 30 days (30 × 86400000), not a calendar month, so monthly repeats drift against
     * calendar dates.
     */
    MONTH("month", R.string.repeat_month, 2592000000L);

    companion object {
        /**
         * Throws NoSuchElementException when no key matches, null included; for example, "week"
         * gives WEEK.
         */
        @JvmStatic
        fun fromKey(key: String?): RepeatType = values().first { it.key == key }
    }
}

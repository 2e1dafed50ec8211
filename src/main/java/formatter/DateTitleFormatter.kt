/*
 * Formats a calendar month as a title; the platform picks the locale's order of month and year
 * from the pattern skeleton.
 */
package formatter

import android.content.Context
import android.text.format.DateFormat
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.format.TitleFormatter
import java.text.SimpleDateFormat

/**
 * Calendar header: month and year in the context's locale.
 */
class DateTitleFormatter(context: Context) : TitleFormatter {

    /**
     * Read once at construction, so a later locale change shows only in a new formatter.
     */
    private val locale = context.resources.configuration.locales[0]

    override fun format(day: CalendarDay): CharSequence =
        SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, "yMMMM"), locale).format(day.date)
}

package calendar

import org.threeten.bp.LocalDate

/**
 * The day the calendar dialog shows and selects.
 */
data class CalendarState(val date: LocalDate)

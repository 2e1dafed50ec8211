package com.fenletor.nanfung.ribs.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import butterknife.ButterKnife
import calendarmodel.DateSelection
import calendarrib.ViewClicks
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import formatter.DateTitleFormatter
import listener.OnPaidClick

class CalendarView(
        context: Context,
        attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0), ViewClicks.Calendar {

    @BindView
    lateinit var calendar: MaterialCalendarView

    @BindView
    lateinit var enter: View

    /**
     * Carries date selections from the calendar listener to dateSignal subscribers.
     */
    private val clickRelay: d6.d_2<ib.g_2> = e7.g_2.a()

    override fun setDate(selection: DateSelection) {
        // The selection date is converted before use, and the same value sets both the shown month
        // and the highlighted day.
        val date = h6.b_2.A(selection.date)
        calendar.currentDate = date
        calendar.selectedDate = date
    }

    override fun dateSignal(): q8.h_2<ib.g_2> = d9.h_2(clickRelay)

    override fun enterClicks(): q8.h_2<Any> = d.e_2.c(enter)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Views must be bound before the calendar is configured below, or the lateinit fields
        // throw.
        ButterKnife.a(this, this)

        calendar.setTitleFormatter(DateTitleFormatter(context))
        // The listener receives this view, so date changes are pushed through clickRelay.
        calendar.setOnDateChangedListener(OnPaidClick(this))
    }
}

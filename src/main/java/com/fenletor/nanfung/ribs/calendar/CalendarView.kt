package com.fenletor.nanfung.ribs.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import butterknife.ButterKnife
import calendar.CalendarState
import app.ribs.view.CalendarInteractor
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import formatter.DateTitleFormatter
import app.lifecycle.TargetCallback
import com.fenletor.nanfung.dev.R
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import com.prolificinteractive.materialcalendarview.CalendarDay
import io.reactivex.Observable
import org.threeten.bp.LocalDate
import util.CommonUtils

class CalendarView(
        context: Context,
        attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0), CalendarInteractor.Presenter {

    @BindView(R.id.view_calendar)
    lateinit var calendar: MaterialCalendarView

    @BindView(R.id.view_calendar_enter)
    lateinit var enter: View

    /**
     * Carries date selections from the calendar listener to observeSelectedDate subscribers.
     */
    @JvmField val selectedDateRelay: Relay<LocalDate> = PublishRelay.create()

    override fun updateState(state: CalendarState) {
        // The state's date is converted before use, and the same value sets both the shown month
        // and the highlighted day.
        val date = state.date.let { CalendarDay.from(it.year, it.monthValue - 1, it.dayOfMonth) }
        calendar.currentDate = date
        calendar.selectedDate = date
    }

    override fun observeSelectedDate(): Observable<LocalDate> = selectedDateRelay.hide()

    override fun observeEnterClicks(): Observable<Any> = CommonUtils.viewClicks(enter)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Views must be bound before the calendar is configured below, or the lateinit fields
        // throw.
        ButterKnife.bind(this, this)

        calendar.setTitleFormatter(DateTitleFormatter(context))
        // The listener receives this view, so date changes are pushed through selectedDateRelay.
        calendar.setOnDateChangedListener(TargetCallback(this))
    }
}

/*
 * Shows the result of a ticket reservation: the session's time range and date, the session name
 * with an optional remark in the current language, and the order and member codes. The bound views
 * and the date formatter are only set up in onFinishInflate, so bindTicketResult and backClicks
 * must not be called before inflation finishes, or the lateinit fields throw.
 */
package com.fenletor.nanfung.ribs.reserve_offline_tickets.ticket_result

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import io.reactivex.Observable
import language.Language
import app.ticketresult.TicketResultContract
import app.ticketresult.model.TicketResult
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import util.CommonUtils.viewClicks
import butterknife.BindView
import butterknife.ButterKnife
import com.fenletor.nanfung.dev.R

class TicketResultView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0), TicketResultContract.View {

    override fun backClicks(): Observable<Any> = viewClicks(backButton)

    @BindView(R.id.view_ticketResult_back) lateinit var backButton: AppCompatTextView
    @BindView(R.id.textView_ticketResult_eventTime) lateinit var eventTime: AppCompatTextView
    @BindView(R.id.textView_ticketResult_event) lateinit var event: AppCompatTextView
    @BindView(R.id.textView_ticketResult_orderNumber) lateinit var orderNumber: AppCompatTextView
    @BindView(R.id.textView_ticketResult_membershipID) lateinit var membershipID: AppCompatTextView

    private lateinit var dateFormatter: DateTimeFormatter

    override fun bindTicketResult(ticketResult: TicketResult) {
        val session = ticketResult.session
        try {
            // The event_time_format resource receives the session start and end values as its two
            // format arguments.
            val time = context.getString(R.string.event_time_format, session.startedAt, session.endedAt)
            // LocalDate.parse accepts only ISO year-month-day text; any other form throws, and the
            // catch then shows eventDate unformatted after the time.
            val date = LocalDate.parse(session.eventDate)
            eventTime.text = "$time, ${dateFormatter.format(date)}"
        } catch (e: Exception) {
            // Fall back to the raw event date when it cannot be parsed or formatted
            val time = context.getString(R.string.event_time_format, session.startedAt, session.endedAt)
            eventTime.text = "$time, ${session.eventDate}"
        }
        // Each branch appends the remark in brackets only when it is non-empty, so name "Concert"
        // with remark "Hall A" gives "Concert (Hall A)", and with a null or empty remark gives
        // "Concert".
        event.text = when (Language.current()) {
            Language.English          -> "${session.nameEn}${if (session.eventSessionRemarkEn.isNullOrEmpty()) "" else " (${session.eventSessionRemarkEn})"}"
            Language.TraditionalChinese -> "${session.nameZhHant}${if (session.eventSessionRemarkZhHant.isNullOrEmpty()) "" else " (${session.eventSessionRemarkZhHant})"}"
            Language.SimplifiedChinese  -> "${session.nameZhHans}${if (session.eventSessionRemarkZhHans.isNullOrEmpty()) "" else " (${session.eventSessionRemarkZhHans})"}"
        }
        val order = ticketResult.order
        orderNumber.text = order.orderCode
        membershipID.text = order.memberCode
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        ButterKnife.bind(this, this)
        // The pattern comes from a string resource, so the displayed date format can differ
        // between resource configurations.
        dateFormatter = DateTimeFormatter.ofPattern(context.getString(R.string.events_displayDate_format))
    }

}

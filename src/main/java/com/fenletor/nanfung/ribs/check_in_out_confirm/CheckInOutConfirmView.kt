/*
 * Renders a confirmation screen for checking a ticket holder in or out of an event session, and
 * exposes its two buttons as click streams. ButterKnife binds the child widgets only once
 * inflation finishes, so render must not run before onFinishInflate, or the lateinit fields are
 * still unset. render fills the event, ticket and time sections from one
 * CheckInOutConfirmViewModel. dismiss and confirmClicks pass the close and confirm taps to whoever
 * subscribes, and the subscriber decides what happens next.
 */
package com.fenletor.nanfung.ribs.check_in_out_confirm

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindView
import butterknife.ButterKnife

import com.fenletor.nanfung.dev.R

import app.checkinout.CheckInOutConfirmViewModel

import confirmrelay.CheckInOutConfirmContract

import io.reactivex.Observable

import language.Language

import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

import ui.clicks.viewClicks

class CheckInOutConfirmView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0), CheckInOutConfirmContract.View {

    @BindView(R.id.event)
    lateinit var event: AppCompatTextView

    @BindView(R.id.eventTime)
    lateinit var eventTime: AppCompatTextView

    @BindView(R.id.name)
    lateinit var name: AppCompatTextView

    @BindView(R.id.phone)
    lateinit var phone: AppCompatTextView

    @BindView(R.id.ticketCode)
    lateinit var ticketCode: AppCompatTextView

    @BindView(R.id.time)
    lateinit var time: AppCompatTextView

    @BindView(R.id.timeTitle)
    lateinit var timeTitle: AppCompatTextView

    @BindView(R.id.confirmButton)
    lateinit var confirmButton: AppCompatTextView

    @BindView(R.id.closeButton)
    lateinit var closeButton: AppCompatImageView

    public override fun onFinishInflate() {
        super.onFinishInflate()
        ButterKnife.bind(this, this)
    }

    override fun render(viewModel: CheckInOutConfirmViewModel) {
        viewModel.eventSession.apply {
            eventTime.text = context.getString(R.string.event_time_format, startedAt, endedAt)
            // This when has no else branch, so it must cover every Language value, and a new
            // language needs its own name branch here.
            event.text = when (Language.current()) {
                Language.English -> nameEn
                Language.TraditionalChinese -> nameZhHant
                Language.SimplifiedChinese -> nameZhHans
            }
        }

        viewModel.ticket.apply {
            when {
                // Order matters: a checked-in ticket is offered check out first, and isCheckedOut
                // is read only when isCheckedIn is false. A null in either flag that gets read
                // throws IllegalArgumentException.
                requireNotNull(isCheckedIn) -> {
                    confirmButton.text = context.getString(R.string.check_out)
                    timeTitle.text = context.getString(R.string.checkIn_time)
                }
                requireNotNull(isCheckedOut) -> {
                    confirmButton.text = context.getString(R.string.check_in)
                    timeTitle.text = context.getString(R.string.checkOut_time)
                }
                else -> {
                    confirmButton.text = context.getString(R.string.check_in)
                    timeTitle.text = ""
                    timeTitle.visibility = View.GONE
                    time.visibility = View.GONE
                }
            }

            // The name is qualified because inside apply a bare ticketCode would resolve to the
            // ticket's own property, not this view's field.
            this@CheckInOutConfirmView.ticketCode.text = ticketCode
            // Shared member details take priority over the member's own, and each of name and
            // phone falls back separately when null.
            name.text = shareMemberName ?: memberName
            phone.text = shareMemberPhone ?: memberPhone
        }

        // The time is in epoch milliseconds and is shown in the device zone. For example, 0 on a
        // UTC+8 device becomes 1 January 1970 08:00 before the pattern applies. A null time leaves
        // the text empty.
        time.text = viewModel.time?.let {
            DateTimeFormatter.ofPattern(context.getString(R.string.checkInOut_time_format))
                .format(ZonedDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneId.systemDefault()))
        } ?: ""
    }

    override fun dismiss(): Observable<Any> =
        closeButton.viewClicks()

    override fun confirmClicks(): Observable<Any> =
        confirmButton.viewClicks()

}

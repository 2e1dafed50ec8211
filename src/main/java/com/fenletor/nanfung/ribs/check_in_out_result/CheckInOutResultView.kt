/*
 * Shows the outcome of a finished check-in or check-out, and a tap anywhere on the view closes the
 * screen. As in the confirm view, ButterKnife binds the child widgets in onFinishInflate, which
 * must run before render. render reads a CheckInOutResultState and fills in the event name in the
 * current language, a success title, the holder's details and a formatted time.
 */
package com.fenletor.nanfung.ribs.check_in_out_result

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindView
import butterknife.ButterKnife

import com.fenletor.nanfung.dev.R

import checkinoutresult.CheckInOutResultState

import ui.clicks.ViewClickObservable

import io.reactivex.Observable

import language.Language

import org.threeten.bp.format.DateTimeFormatter

import k7.CheckInOutResultInteractor

class CheckInOutResultView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0), CheckInOutResultInteractor.CheckInOutResultPresenter {

    @BindView(R.id.icon)
    lateinit var icon: AppCompatImageView

    @BindView(R.id.title)
    lateinit var title: AppCompatTextView

    @BindView(R.id.ticketCode)
    lateinit var ticketCode: AppCompatTextView

    @BindView(R.id.event)
    lateinit var event: AppCompatTextView

    @BindView(R.id.eventTime)
    lateinit var eventTime: AppCompatTextView

    @BindView(R.id.name)
    lateinit var name: AppCompatTextView

    @BindView(R.id.phone)
    lateinit var phone: AppCompatTextView

    @BindView(R.id.time)
    lateinit var time: AppCompatTextView

    public override fun onFinishInflate() {
        super.onFinishInflate()
        ButterKnife.bind(this, this)
    }

    override fun render(viewModel: CheckInOutResultState) {
        viewModel.eventSession.apply {
            eventTime.text = context.getString(R.string.event_time_format, startedAt, endedAt)
            event.text = when (Language.current()) {
                Language.English -> nameEn
                Language.TraditionalChinese -> nameZhHant
                Language.SimplifiedChinese -> nameZhHans
            }
        }

        viewModel.ticket.apply {
            // The success title names the action taken: true means a check-in, false a check-out,
            // and a null flag throws IllegalArgumentException.
            title.text = context.getString(
                    R.string.checkInOut_successfully_format,
                    context.getString(if (requireNotNull(isCheckedIn)) R.string.check_in else R.string.check_out)
            )
            this@CheckInOutResultView.ticketCode.text = ticketCode
            // Shared member details take priority over the member's own, and each field falls back
            // separately when null.
            name.text = shareMemberName ?: memberName
            phone.text = shareMemberPhone ?: memberPhone
        }

        // Unlike the confirm view, the time is formatted directly rather than converted from epoch
        // milliseconds. It must therefore carry every field the resource pattern asks for, or
        // format throws DateTimeException.
        time.text = DateTimeFormatter.ofPattern(context.getString(R.string.checkInOut_time_format)).format(viewModel.time)
    }

    // A tap anywhere on the result view dismisses it
    override fun dismiss(): Observable<Any> =
        ViewClickObservable(this)
}

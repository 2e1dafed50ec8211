/*
 * Presents one event session with its localized title, time range, a loading group and four action
 * buttons, and implements EventInteractor.Presenter. ButterKnife binds the lateinit view fields in
 * onFinishInflate, so showEvent and the click getters must not run before inflation finishes, or
 * they throw UninitializedPropertyAccessException. showEvent writes the data into the text views,
 * and each click getter wraps one button in an Observable.
 */
package com.fenletor.nanfung.ribs.event

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import butterknife.BindView
import butterknife.ButterKnife
import com.fenletor.nanfung.dev.R
import app.ribs.view.ViewEventConsumer
import util.CommonUtils
import event.EventInteractor
import language.Language
import io.reactivex.Observable
import state.EventSessionState
import io.reactivex.functions.Consumer

class EventView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, DEFAULT_STYLE_ATTR), EventInteractor.Presenter {

    @BindView(R.id.group_event_loading)
    lateinit var loading: Group

    @BindView(R.id.view_event_button_checkIn)
    lateinit var checkIn: View

    @BindView(R.id.view_event_button_checkOut)
    lateinit var checkOut: View

    @BindView(R.id.textView_event_title)
    lateinit var title: AppCompatTextView

    @BindView(R.id.textView_event_time)
    lateinit var time: AppCompatTextView

    @BindView(R.id.view_event_button_customerList)
    lateinit var customerList: View

    @BindView(R.id.view_event_button_reserveOfflineTickets)
    lateinit var reserveOfflineTickets: View

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding happens here rather than in a constructor because the child views exist only
        // after inflation.
        ButterKnife.bind(this, this)
    }

    override fun showEvent(eventSessionState: EventSessionState) {
        val eventSession = eventSessionState.eventSession
        // A session-state without a session leaves both text views unchanged.
        if (eventSession != null) {
            // The start and end values fill the two placeholders of the event_time_format string
            // resource.
            time.text = context.getString(R.string.event_time_format, eventSession.startedAt, eventSession.endedAt)
            // The title follows the current language. The remark is appended in parentheses only
            // when it is non-empty, so nameEn "Gala" with remark "Evening" gives "Gala (Evening)",
            // and an empty or null remark gives "Gala".
            when (Language.current()) {
                Language.English -> {
                    val remark = eventSession.eventSessionRemarkEn
                    title.text = "${eventSession.nameEn}${if (remark.isNullOrEmpty()) "" else " (${eventSession.eventSessionRemarkEn})"}"
                }
                Language.TraditionalChinese -> {
                    val remark = eventSession.eventSessionRemarkZhHant
                    title.text = "${eventSession.nameZhHant}${if (remark.isNullOrEmpty()) "" else " (${eventSession.eventSessionRemarkZhHant})"}"
                }
                Language.SimplifiedChinese -> {
                    val remark = eventSession.eventSessionRemarkZhHans
                    title.text = "${eventSession.nameZhHans}${if (remark.isNullOrEmpty()) "" else " (${eventSession.eventSessionRemarkZhHans})"}"
                }
            }
        }
    }

    /**
     * Loading values are passed to a consumer that drives this view's loading state.
     */
    override fun getLoadingConsumer(): Consumer<Boolean> = ViewEventConsumer(this)

    /**
     * Clicks of the four mode buttons.
     */
    override fun getCustomerListClicks(): Observable<Any> = CommonUtils.viewClicks(customerList)

    /**
     * Each click getter builds its Observable from an already bound view, so it can only be called
     * after onFinishInflate.
     */
    override fun getCheckInClicks(): Observable<Any> = CommonUtils.viewClicks(checkIn)

    override fun getReserveOfflineTicketsClicks(): Observable<Any> = CommonUtils.viewClicks(reserveOfflineTickets)

    override fun getCheckOutClicks(): Observable<Any> = CommonUtils.viewClicks(checkOut)

    companion object {
        // Passed to ConstraintLayout as defStyleAttr; 0 means the theme supplies no default style.
        private const val DEFAULT_STYLE_ATTR = 0
    }
}

/*
 * A ticket reservation form that shows one event session's title, time, date, remaining quota and
 * per-order limits, and builds one quantity button for each price tag. It serves as the
 * interactor's presenter: render pushes state in, and scan clicks, next clicks and quantity
 * changes flow back out as observables. A quantity change emits the shared quantityButtons list
 * itself through a publish relay, and a next click packs the entered member id together with that
 * same list. While the view is attached, it swaps the enclosing root's toolbar title and restores
 * it on detach. The ButterKnife binding in onFinishInflate must run before any other method
 * touches the bound views.
 */
package com.fenletor.nanfung.ribs.reserve_offline_tickets.ticket_form

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import butterknife.BindView
import butterknife.ButterKnife
import com.fenletor.nanfung.dev.R
import com.fenletor.nanfung.graphql.EventSessionsQuery
import com.fenletor.nanfung.ribs.reserve_offline_tickets.ticket_form.ui.PriceTagQuantityButton
import com.fenletor.nanfung.ribs.root.RootView
import com.fenletor.nanfung.ribs.ui.TextField
import ticket.form.model.NextRequest
import ticket.form.model.QuantityButtonItem
import ticket.form.model.TicketFormState
import util.CommonUtils
import io.reactivex.Observable
import language.Language
import util.TextFieldBinder
import ticket.form.TicketFormInteractor
import app.ribs.view.ViewEventConsumer
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.functions.Consumer
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class TicketFormView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0),
        TicketFormInteractor.Presenter {

    @BindView(R.id.textView_ticketForm_event_title) lateinit var eventTitle: AppCompatTextView
    @BindView(R.id.textView_ticketForm_event_time) lateinit var eventTime: AppCompatTextView
    @BindView(R.id.textView_ticketForm_event_date) lateinit var eventDate: AppCompatTextView
    @BindView(R.id.textView_ticketForm_quota) lateinit var quotaLeft: AppCompatTextView
    @BindView(R.id.textView_ticketForm_quantity_hint) lateinit var quantityHint: AppCompatTextView
    @BindView(R.id.viewGroup_ticketForm_priceList) lateinit var priceListContainer: LinearLayoutCompat
    @BindView(R.id.view_ticketForm_next) lateinit var nextButton: AppCompatTextView
    @BindView(R.id.textField_ticketForm_memberID) lateinit var memberIdTextField: TextField
    @BindView(R.id.view_ticketForm_scan) lateinit var scanButton: AppCompatTextView

    @BindView(R.id.group_ticketForm_loading) lateinit var loading: Group
    /**
     * Only grows: render adds an item for each price tag id not yet present and never removes one,
     * so later renders reuse existing buttons. The same list instance goes out in relay emissions
     * and in NextRequest, so holders see later changes to it.
     */
    @JvmField var quantityButtons: ArrayList<QuantityButtonItem> = arrayListOf()

    /** related to toolbar*/
    var savedTitle: String? = null
    /**
     * Set on attach and cleared on detach; this is the toolbar title view whose text gets
     * restored.
     */
    var savedTitleView: AppCompatTextView? = null

    private lateinit var dateFormatter: DateTimeFormatter
    /**
     * A PublishRelay emits only to current subscribers and never terminates.
     */
    private val quantitySubject: Relay<ArrayList<QuantityButtonItem>> =
            PublishRelay.create()

    /**
     * hide() exposes the relay as a plain Observable, so callers cannot push values into it.
     */
    override val ticketCounts: Observable<ArrayList<QuantityButtonItem>> get() = quantitySubject.hide()

    override fun getLoadingConsumer(): Consumer<Boolean> =
            ViewEventConsumer(this)

    override fun getScanClicks(): Observable<String> =
            CommonUtils.viewClicks(scanButton).map { "" }

    override fun next(): Observable<NextRequest> =
            CommonUtils.viewClicks(nextButton).map { NextRequest(memberIdTextField.text.toString(), quantityButtons) }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        /** change Toolbar Title*/
        var parent = parent
        var root: ViewGroup? = null
        // Walks up the parent chain until a RootView is found; if there is none, root ends as null
        // and the title is left unchanged.
        while (parent != null) {
            root = if (parent is RootView) parent else null
            if (root != null) break
            parent = parent.getParent()
        }

        root?.findViewById<AppCompatTextView>(R.id.view_navigationBar_title)?.apply {
            // Keeps the previous title so onDetachedFromWindow can put it back.
            savedTitle = text.toString()
            setText(R.string.reserve_offline_tickets)
            savedTitleView = this
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // If attach found no root, savedTitleView is null and nothing is restored.
        savedTitleView?.text = savedTitle
        savedTitleView = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Must run before the lines below, which use lateinit views that this call fills in.
        ButterKnife.bind(this, this)

        dateFormatter =
                DateTimeFormatter.ofPattern(context.getString(R.string.events_displayDate_format))

        // Passes a callback that clears the field's text.
        TextFieldBinder.bind(memberIdTextField) { it.text.clear() }

        // the next button is only enabled while a member id is entered
        memberIdTextField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Whitespace-only input counts as blank, so a field holding only spaces keeps next
                // disabled.
                if (editable == null || editable.isBlank()) {
                    nextButton.isEnabled = false
                    nextButton.setBackgroundResource(R.drawable.disable_button_background)
                } else {
                    nextButton.isEnabled = true
                    nextButton.setBackgroundResource(R.drawable.button_background)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    override fun render(viewModel: TicketFormState) {
        // With no session, only memberId below is applied.
        viewModel.eventSession?.let { eventSession ->
            val title = when (Language.current()) {
                // The remark is appended in parentheses only when non-empty, e.g. name "Tour" with
                // remark "AM" gives "Tour (AM)", and a null or empty remark gives just "Tour".
                Language.English -> "${eventSession.nameEn}${if(eventSession.eventSessionRemarkEn?.isNotEmpty() == true) " (${eventSession.eventSessionRemarkEn})" else ""}"
                Language.TraditionalChinese -> "${eventSession.nameZhHant}${if(eventSession.eventSessionRemarkZhHant?.isNotEmpty() == true) " (${eventSession.eventSessionRemarkZhHant})" else ""}"
                Language.SimplifiedChinese -> "${eventSession.nameZhHans}${if(eventSession.eventSessionRemarkZhHans?.isNotEmpty() == true) " (${eventSession.eventSessionRemarkZhHans})" else ""}"
            }
            eventTitle.text = title
            eventTime.text = context.getString(R.string.event_time_format, eventSession.startedAt, eventSession.endedAt)

            // LocalDate.parse expects ISO yyyy-MM-dd; any other format falls through to showing
            // the raw string.
            try {
                LocalDate.parse(eventSession.eventDate).let {
                    eventDate.text = dateFormatter.format(it)
                }
            } catch (e: Exception) {
                eventDate.text = eventSession.eventDate
            }

            // Remaining quota is max minus participants, e.g. 50 - 12 = 38.
            quotaLeft.text = context
                .getString(R.string.quota_left, (eventSession.maxQuotaPerSession - eventSession.totalParticipant))

            // Picks the hint: both limits positive gives the range text; a minimum of 0 or less
            // gives the maximum-only text; a positive minimum with a maximum of 0 or less gives
            // the minimum-only text. E.g. min 1, max 4 uses quantity_hint(1, 4), and min 0, max 4
            // uses quantity_hint2(4).
            val quantityHintText = if(eventSession.minPerOrder > 0 && eventSession.quotaPerOrder > 0) {
                context.getString(R.string.quantity_hint,
                        eventSession.minPerOrder, eventSession.quotaPerOrder)
            } else if(eventSession.minPerOrder <= 0)
                context.getString(R.string.quantity_hint2, eventSession.quotaPerOrder)
            else if(eventSession.quotaPerOrder <= 0)
                context.getString(R.string.quantity_hint3, eventSession.minPerOrder)
            else ""
            quantityHint.text = quantityHintText

            // Matching is by priceTagId: an unseen tag gets a new button starting at "0" that is
            // appended to the container, while a known tag is only relabelled and keeps its
            // entered quantity.
            eventSession.priceTagClass?.forEach { ptc ->
                val quantityButtonItem =
                        quantityButtons.firstOrNull { item -> item.priceTagId == ptc.priceTagId }
                if (quantityButtonItem == null) {
                    val quantityButton = PriceTagQuantityButton(context,
                            object : PriceTagQuantityButton.QuantityChangeListener {
                                override fun onChanged() {
                                    // Emits the whole shared list rather than the changed item.
                                    quantitySubject.accept(quantityButtons)
                                }
                            })
                    quantityButton.priceTag.text = priceTagLabel(ptc)
                    quantityButton.qty.setText("0")
                    quantityButtons.add(QuantityButtonItem(quantityButton, ptc.priceTagId))

                    priceListContainer.addView(quantityButton)
                } else {
                    quantityButtonItem.button.priceTag.text = priceTagLabel(ptc)
                }
            }
        }

        viewModel.memberId?.let {
            // Setting the text fires the watcher above, so the next button's enabled state follows
            // the restored member id.
            memberIdTextField.setText(it)
        }
    }

    /**
     * Uses the remark in place of the name when the remark is non-empty, then appends " - $" and
     * the price, e.g. name "Adult" with no remark and price 100 gives "Adult - $100".
     */
    fun priceTagLabel(ptc: EventSessionsQuery.PriceTagClass): String {
        return when (Language.current()) {
            Language.English ->
                if(ptc.priceTagRemarksEn.isNullOrEmpty())
                    "${ptc.priceTagNameEn} - $${ptc.price}"
                else
                    "${ptc.priceTagRemarksEn} - $${ptc.price}"

            Language.TraditionalChinese ->
                if(ptc.priceTagRemarksTc.isNullOrEmpty())
                    "${ptc.priceTagNameZhHant} - $${ptc.price}"
                else
                    "${ptc.priceTagRemarksTc} - $${ptc.price}"

            Language.SimplifiedChinese ->
                if(ptc.priceTagRemarksSc.isNullOrEmpty())
                    "${ptc.priceTagNameZhHans} - $${ptc.price}"
                else
                    "${ptc.priceTagRemarksSc} - $${ptc.price}"
        }
    }
}

/*
 * Shows the ticket preview screen and acts as ZalraBexInteractor.Presenter. Views are bound and a
 * date formatter is built in onFinishInflate. While the view is attached, it replaces the
 * navigation bar title of the nearest RootView ancestor, and it restores that title on detach.
 * present fills the event, price-line and order sections from PreviewData, and events turns clicks
 * on the reserve button into OrderRequest values.
 */
package com.fenletor.nanfung.ribs.reserve_offline_tickets.ticket_preview

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import butterknife.BindView
import butterknife.ButterKnife

import com.fenletor.nanfung.dev.R
import com.fenletor.nanfung.ribs.reserve_offline_tickets.ui.PriceTagQuantity
import com.fenletor.nanfung.ribs.root.RootView
import com.fenletor.nanfung.ribs.ui.TextField

import checkinout.ViewClickListener
import app.lifecycle.TargetCallback
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.LocalDate
import io.reactivex.Observable
import app.ribs.view.ViewEventConsumer
import zalrabex.ZalraBexInteractor
import previewmodel.PreviewData
import previewmodel.OrderRequest
import language.Language
import util.TextFieldBinder
import io.reactivex.functions.Consumer
import ui.clicks.viewClicks

class ZalraBexView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0), ZalraBexInteractor.Presenter {

    @BindView(R.id.imageView_zalraBex_edit_button) lateinit var editButton: AppCompatImageView
    @BindView(R.id.textView_zalraBex_event_date) lateinit var eventDate: AppCompatTextView
    @BindView(R.id.textView_zalraBex_event_time) lateinit var eventTime: AppCompatTextView
    @BindView(R.id.textView_zalraBex_event_title) lateinit var eventTitle: AppCompatTextView
    @BindView(R.id.group_zalraBex_loading) lateinit var loading: Group
    @BindView(R.id.textView_zalraBex_memberID) lateinit var memberID: AppCompatTextView
    @BindView(R.id.textView_zalraBex_memberName) lateinit var memberName: AppCompatTextView
    @BindView(R.id.viewGroup_zalraBex_priceList) lateinit var priceListContainer: LinearLayoutCompat
    @BindView(R.id.textField_zalraBex_remark) lateinit var remarkTextField: TextField
    @BindView(R.id.view_zalraBex_reserveTickets) lateinit var reserveTicketsButton: AppCompatTextView
    @BindView(R.id.textField_zalraBex_toBePaid) lateinit var toBePaidTextField: TextField
    @BindView(R.id.textView_zalraBex_total) lateinit var totalPrice: AppCompatTextView

    /**
     * Built in onFinishInflate, so present must not run before inflation finishes, or reading this
     * lateinit property throws.
     */
    lateinit var dateFormatter: DateTimeFormatter

    /**
     * Both fields are set together in onAttachedToWindow, so a non-null title view always has a
     * saved text to restore.
     */
    private var navigationBarTitle: AppCompatTextView? = null
    private var originalTitle: String? = null

    /**
     * The getter creates a new ViewEventConsumer on every read.
     */
    override val loadingConsumer: Consumer<Boolean> get() = ViewEventConsumer(this)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This local shadows the parent property and walks up the view tree.
        var parent = parent
        while (parent != null) {
            // The walk stops at the first RootView ancestor, even if that ancestor has no
            // navigation bar title.
            val rootView = parent as? RootView
            if (rootView != null) {
                // If the title view is missing, nothing is saved, and onDetachedFromWindow leaves
                // the title unchanged.
                rootView.findViewById<AppCompatTextView>(R.id.view_navigationBar_title)?.let { navigationBarTitle ->
                    this.navigationBarTitle = navigationBarTitle
                    originalTitle = navigationBarTitle.text.toString()
                    navigationBarTitle.setText(R.string.reserve_offline_tickets)
                }
                break
            } else {
                parent = parent.parent
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        navigationBarTitle?.setText(originalTitle)
        navigationBarTitle = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        ButterKnife.bind(this, this)

        dateFormatter = DateTimeFormatter.ofPattern(context.getString(R.string.events_displayDate_format))
        TextFieldBinder.bind(remarkTextField) { it.text.clear() }

        editButton.setOnClickListener(ViewClickListener(this))
    }

    // ZalraBexInteractor.Presenter

    override fun present(preview: PreviewData) {

        preview.eventSession?.let {
            // The title is the session name plus " (remark)" only when that language's remark is
            // non-empty. For example, name "Gala" with remark "Matinee" gives "Gala (Matinee)",
            // and an empty remark gives just "Gala".
            eventTitle.text = when (Language.current()) {
                Language.English -> {
                    it.nameEn + if (!it.eventSessionRemarkEn.isNullOrEmpty()) {
                        " (" + it.eventSessionRemarkEn + ")"
                    } else {
                        ""
                    }
                }
                Language.TraditionalChinese -> {
                    it.nameZhHant + if (!it.eventSessionRemarkZhHant.isNullOrEmpty()) {
                        " (" + it.eventSessionRemarkZhHant + ")"
                    } else {
                        ""
                    }
                }
                Language.SimplifiedChinese -> {
                    it.nameZhHans + if (!it.eventSessionRemarkZhHans.isNullOrEmpty()) {
                        " (" + it.eventSessionRemarkZhHans + ")"
                    } else {
                        ""
                    }
                }
            }

            // The start and end times are put into the event_time_format resource string.
            eventTime.text = context.getString(R.string.event_time_format, it.startedAt, it.endedAt)

            // LocalDate.parse accepts only ISO-8601 dates; any other text is shown unformatted in
            // the catch branch.
            try {
                val date = LocalDate.parse(it.eventDate)
                eventDate.text = dateFormatter.format(date)
            } catch (_: Exception) {
                eventDate.text = it.eventDate
            }
        }

        // Each item's quantity text is parsed as an Int, so non-numeric text throws here. Only
        // quantities above zero add a row: a quantity "2" becomes a row whose quantity reads "x
        // 2".
        preview.items.forEach {
            if (it.button.qty.text.toString().toInt() > 0) {
                priceListContainer.addView(PriceTagQuantity(context).apply {
                    priceTag.setText(it.button.priceTag.text)
                    qty.setText("x ${it.button.qty.text}")
                })
            }
        }

        // The final price appears twice: with a "$" prefix in the total label and as plain text in
        // the to-be-paid field.
        preview.order?.let {
            memberID.text = it.memberCode
            memberName.text = it.memberName
            totalPrice.text = "$" + it.finalPrice
            toBePaidTextField.setText(it.finalPrice.toString())
        }
    }

    /**
     * The getter builds a new stream on every read. Each click is mapped through
     * TargetCallback(this), and cast throws ClassCastException for any result that is not an
     * OrderRequest.
     */
    override val events: Observable<OrderRequest> get() =
        reserveTicketsButton.viewClicks().map(TargetCallback(this)).cast(OrderRequest::class.java)
}

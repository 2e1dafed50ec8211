/*
 * Shows the confirmation step of an offline ticket order and collects the payment details before
 * the order is marked paid. While attached, it borrows the enclosing RootView's navigation bar: it
 * puts in its own title and hides the back button, then gives both back on detach. Render fills in
 * the event, the chosen ticket quantities, the order and the payment method dropdown, and it
 * stores the order's final price. Text watchers on the received and reference fields rerun
 * updatePaidButton, which enables the paid button only when the form matches that price. Each tap
 * of that button leaves through orderStream as a PaymentRequest.
 */
package com.fenletor.nanfung.ribs.reserve_offline_tickets.ticket_confirm

import app.lifecycle.TargetCallback
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.ViewParent
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import butterknife.BindView
import butterknife.ButterKnife
import checkinout.ViewClickListener
import util.CommonUtils.viewClicks
import com.ralvato.widget.StatefulTintColorImageView
import com.fenletor.nanfung.dev.R
import com.fenletor.nanfung.graphql.CreateTicketOrderMutation
import com.fenletor.nanfung.ribs.reserve_offline_tickets.ui.PriceTagQuantity
import com.fenletor.nanfung.ribs.root.RootView
import com.fenletor.nanfung.ribs.ui.TextField
import io.reactivex.Observable
import reserve.ticketconfirm.OnPaymentItemSelected
import reserve.ticketconfirm.TicketConfirmInteractor
import ticketstate.PaymentRequest
import ticketstate.TicketConfirmState
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import language.Language
import util.TextFieldBinder.bind
import io.reactivex.functions.Consumer
import app.ribs.view.ViewEventConsumer

class TicketConfirmView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0), TicketConfirmInteractor.TicketConfirmPresenter {

  @BindView(R.id.group_ticketConfirm_loading)
  lateinit var loading: Group

  @BindView(R.id.textView_ticketConfirm_cancel)
  lateinit var cancelButton: AppCompatTextView

  @BindView(R.id.view_ticketConfirm_paid)
  lateinit var paidButton: AppCompatTextView

  @BindView(R.id.textView_ticketConfirm_event_title)
  lateinit var eventTitle: AppCompatTextView

  @BindView(R.id.textView_ticketConfirm_event_time)
  lateinit var eventTime: AppCompatTextView

  @BindView(R.id.textView_ticketConfirm_event_date)
  lateinit var eventDate: AppCompatTextView

  @BindView(R.id.textView_ticketConfirm_order_number)
  lateinit var orderNumber: AppCompatTextView

  @BindView(R.id.textView_ticketConfirm_memberID)
  lateinit var memberID: AppCompatTextView

  @BindView(R.id.textView_ticketConfirm_memberName)
  lateinit var memberName: AppCompatTextView

  @BindView(R.id.textView_ticketConfirm_toBePaid)
  lateinit var toBePaid: AppCompatTextView

  @BindView(R.id.viewGroup_ticketConfirm_priceList)
  lateinit var priceListContainer: LinearLayoutCompat

  @BindView(R.id.autoCompleteTextView_ticketConfirm_payment_method)
  lateinit var paymentMethods: AutoCompleteTextView

  @BindView(R.id.textField_ticketConfirm_received)
  lateinit var receivedTextField: TextField

  @BindView(R.id.textField_ticketConfirm_reference_number)
  lateinit var referenceNumberTextField: TextField

  /**
   * Holds the payment list of the last rendered order and stays null until an order is rendered.
   */
  @JvmField var paymentList: List<CreateTicketOrderMutation.PaymentList>? = null

  private var navigationTitle: AppCompatTextView? = null

  private var navigationBack: StatefulTintColorImageView? = null

  private var originalTitle: String? = null

  private lateinit var dateFormatter: DateTimeFormatter

  /**
   * Starts at -1, which keeps the paid button disabled until something sets a chosen position;
   * nothing in this class assigns it.
   */
  @JvmField var selectedPaymentIndex: Int = -1

  /**
   * Set from the ticket order in render. Until then it is 0.0, so the received amount must be
   * zero for the button to enable.
   */
  private var finalPrice = 0.0

  /**
   * Each tap is mapped through TargetCallback with this view and then cast, so the mapped value
   * must be a PaymentRequest or the stream ends in an error.
   */
  override fun orderStream(): Observable<PaymentRequest>  = viewClicks(paidButton)
    .map(TargetCallback(this)).cast(PaymentRequest::class.java)

  override fun loadingConsumer(): Consumer<Boolean> = ViewEventConsumer(this)

  override fun cancel(): Observable<Any> = viewClicks(cancelButton)

  /**
   * Looks for the nearest ancestor that is a RootView; if there is none, root ends null and the
   * navigation bar is left untouched.
   */
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    // walk up to the enclosing RootView to reach its navigation bar
    var parent: ViewParent? = this.parent
    var root: RootView? = null

    while (parent != null) {
      root = parent as? RootView
      if (root != null) {
        break
      }
      parent = parent.parent
    }

    root?.let {
      // The current title is saved before it is replaced so that onDetachedFromWindow can put it
      // back.
      it.findViewById<AppCompatTextView>(R.id.view_navigationBar_title)?.let { view ->
        originalTitle = view.text.toString()

        view.setText(R.string.reserve_offline_tickets)
        navigationTitle = view
      }

      it.findViewById<StatefulTintColorImageView>(R.id.view_navigationBar_back).let { view ->
        view.visibility = View.INVISIBLE
        navigationBack = view
      }
    }
  }

  /**
   * Restores the saved title and shows the back button again, then drops both references so a
   * second detach changes nothing.
   */
  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()

    navigationTitle?.setText(originalTitle)
    navigationTitle = null
    navigationBack?.visibility = View.VISIBLE
    navigationBack = null
  }


  override fun onFinishInflate() {
    super.onFinishInflate()
    ButterKnife.bind(this, this)
    // The pattern comes from a string resource, and the formatter must exist before render formats
    // the event date.
    dateFormatter = DateTimeFormatter.ofPattern(context.getString(R.string.events_displayDate_format))
    bind(referenceNumberTextField) {
      it.text.clear()
    }

    // Only the two text fields are watched, so a change of selectedPaymentIndex re-evaluates the
    // button only if updatePaidButton is called after it.
    receivedTextField.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        updatePaidButton()
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { /* empty */
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { /* empty */
      }
    })
    referenceNumberTextField.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(s: Editable?) {
        updatePaidButton()
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { /* empty */
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { /* empty */
      }
    })
  }

  fun updatePaidButton() {
    // The button enables only when the received amount exactly equals the order's final price, a
    // reference number is non-blank and a payment method is chosen. For example, a final price of
    // 120.0 accepts "120" or "120.00" but not "119.5" (nor text that is no number yet, such as ".").
    val isEnabled = !receivedTextField.text.isNullOrEmpty() && referenceNumberTextField.text?.isNullOrBlank() == false && selectedPaymentIndex >= 0 && receivedTextField.text.toString().toDoubleOrNull() == finalPrice

    // The background is swapped only when the enabled state actually flips, so keystrokes that
    // keep the same result do no work.
    if (paidButton.isEnabled != isEnabled) {
      paidButton.isEnabled = isEnabled

      if (isEnabled) {
        paidButton.setBackgroundResource(R.drawable.button_background)
      } else {
        paidButton.setBackgroundResource(R.drawable.disable_button_background)
      }
    }
  }

  override fun render(state: TicketConfirmState) {
    state.eventSession?.let { eventSession ->
      val title = when (Language.current()) {
        Language.English -> eventSession.nameEn + (eventSession.eventSessionRemarkEn?.let { if (!it.isNullOrEmpty()) " ($it)" else "" } ?: "")
        Language.TraditionalChinese -> eventSession.nameZhHant + (eventSession.eventSessionRemarkZhHant?.let { if (!it.isNullOrEmpty()) " ($it)" else "" } ?: "")
        Language.SimplifiedChinese -> eventSession.nameZhHans + (eventSession.eventSessionRemarkZhHans?.let { if (!it.isNullOrEmpty()) " ($it)" else "" } ?: "")
      }

      eventTitle.text = title
      eventTime.text = context.getString(R.string.event_time_format, eventSession.startedAt, eventSession.endedAt)

      // LocalDate.parse expects an ISO date string; if parsing fails, the raw eventDate is shown
      // unchanged.
      try {
        val date = LocalDate.parse(eventSession.eventDate)
        eventDate.text = dateFormatter.format(date)
      } catch (e: Exception) {
        eventDate.text = eventSession.eventDate
      }
    }


    // Each quantity is read back from the selection button's qty text, which must hold a whole
    // number or toInt throws. A quantity of 2 adds a row showing the price tag and x 2, while 0
    // adds no row.
    state.quantityItems.forEach { quantityItem ->
      val quantity = quantityItem.button.qty.text.toString().toInt()

      if (quantity > 0) {
        val priceTagQuantity = PriceTagQuantity(context).apply {
          priceTag.text = quantityItem.button.priceTag.text
          qty.text = "x ${quantityItem.button.qty.text}"
        }

        priceListContainer.addView(priceTagQuantity)
      }
    }

    state.ticketOrder?.let { order ->
      orderNumber.text = order.orderCode
      memberID.text = order.memberCode
      memberName.text = order.memberName
      // For a final price of 120.0 the label reads $120.0, because the Double is printed as is
      // after a literal dollar sign.
      toBePaid.text = "$${order.finalPrice}"
      finalPrice = order.finalPrice
      paymentList = order.paymentList

      // The dropdown lists each payment's display text in the same order as paymentList, so an
      // item position indexes straight into that list.
      val adapter = ArrayAdapter(context, R.layout.viewholder_dropdown_item, order.paymentList.map { it.display })
      paymentMethods.setAdapter(adapter)
      paymentMethods.setOnClickListener(ViewClickListener(this))
      paymentMethods.setOnItemClickListener(OnPaymentItemSelected(this))
    }
  }
}

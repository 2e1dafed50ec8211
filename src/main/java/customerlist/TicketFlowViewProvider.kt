/*
 * Builds one of three screens from a shared set of inputs, picking the builder by which public
 * constructor made the instance. Each public constructor passes a mode number (0, 1 or 2) and its
 * builder to the private constructor. Callers then set eventSession and, for modes 1 and 2,
 * priceTagQtyList and eventTicketOrder before calling buildView. buildView casts the stored
 * builder back to its type, passes it the inputs, stores the returned object in router and returns
 * that object's view.
 */
package customerlist

import android.view.View
import android.view.ViewGroup
import com.ralvato.ribsextensions.extensions.ViewProviderExtended
import com.google.common.base.Optional
import com.fenletor.nanfung.model.EventSession
import com.fenletor.nanfung.model.EventTicketOrder
import reserve.ticketconfirm.TicketConfirmBuilder
import zalrabex.ZalraBexBuilder
import java.util.ArrayList
import ticket.form.model.QuantityButtonItem

class TicketFlowViewProvider : ViewProviderExtended {

    /**
     * Every mode reads this through requireEventSession, so it must be set before buildView.
     */
    var eventSession: EventSession? = null
    // Price tag list for the ticket screens, optional event tickets for the customer list
    var priceTagQtyList: Any? = null
    // Ticket order for the ticket screens, optional mode for the customer list
    var eventTicketOrder: Any? = null
    /**
     * 0 is the customer list, 1 is ticket confirm, and any other value is the ZalraBex builder.
     */
    private val mode: Int
    private val builder: Any?

    constructor(builder: CustomerListBuilder) : this(0, builder) {

        // Mode 0 starts both fields as absent, so buildView's Optional casts succeed even if the
        // caller sets neither.
        eventTicketOrder = Optional.absent<Any>()
        priceTagQtyList = Optional.absent<Any>()
    }

    constructor(builder: TicketConfirmBuilder) : this(1, builder) {
    }

    constructor(builder: ZalraBexBuilder) : this(2, builder) {
    }

    private fun requireEventSession(): EventSession{
        return this.eventSession!!
    }
    @Suppress("UNCHECKED_CAST")
    private fun requirePriceTagQtyList(): ArrayList<QuantityButtonItem>{
        // A null value throws UninitializedPropertyAccessException, while a value of another type
        // throws ClassCastException.
        return this.priceTagQtyList as ArrayList<QuantityButtonItem>?
            ?: throw UninitializedPropertyAccessException("lateinit property priceTagQtyList has not been initialized")
    }

    private fun requireEventTicketOrder(): EventTicketOrder{
        return this.eventTicketOrder as EventTicketOrder?
            ?: throw UninitializedPropertyAccessException("lateinit property eventTicketOrder has not been initialized")
    }

    private constructor(mode: Int, builder: Any?) {
        this.mode = mode
        this.builder = builder
    }

    override fun buildView(parentView: ViewGroup): View {
        when (mode) {
            0 -> {
                // Mode 0 passes the Optionals as they stand; eventSession must be set first or the
                // read throws.
                return (builder as CustomerListBuilder).build(
                    parentView,
                    requireEventSession(), priceTagQtyList as Optional<*>, eventTicketOrder as Optional<*>
                ).also { router = it }.view
            }
            1 -> {
                return (builder as TicketConfirmBuilder).build(
                    parentView,
                    requireEventSession(), requirePriceTagQtyList(), requireEventTicketOrder()
                ).also { router = it }.view
            }
            else -> {
                return (builder as ZalraBexBuilder).build(
                    parentView,
                    requireEventSession(), requirePriceTagQtyList(), requireEventTicketOrder()
                ).also { router = it }.view
            }
        }
    }
}

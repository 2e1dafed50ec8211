package customerlist

import android.view.View
import android.view.ViewGroup
import com.ralvato.ribsextensions.extensions.ViewProviderExtended
import com.uber.rib.core.Optional
import com.fenletor.nanfung.model.EventSession
import com.fenletor.nanfung.model.EventTicketOrder
import reserve.ticketconfirm.TicketConfirmBuilder
import zalrabex.ZalraBexBuilder
import java.util.ArrayList

/**
 * Mode is fixed by the constructor used: 0 for the customer list, 1 for ticket confirm, anything
 * else for ticket preview.
 */
class TicketFlowViewProvider : ViewProviderExtended {

    private lateinit var eventSession: EventSession
    // Price tag list for the ticket screens, optional event tickets for the customer list
    private var eventTickets: Any? = null
    // Ticket order for the ticket screens, optional mode for the customer list
    private var eventTicketOrder: Any? = null
    private val mode: Int
    private val component: Any?

    constructor(builder: CustomerListBuilder) : this(0, builder) {

        // The customer list builder takes Optionals, so both fields start absent rather than null.
        eventTicketOrder = Optional.absent<Any>()
        eventTickets = Optional.absent<Any>()
    }

    constructor(builder: TicketConfirmBuilder) : this(1, builder) {
    }

    constructor(builder: ZalraBexBuilder) : this(2, builder) {
    }

    fun getEventSession(): EventSession{
        return this.eventSession
    }
    /**
     * Throws if no list was set; in mode 0 the field holds an Optional, so the cast fails there.
     */
    @Suppress("UNCHECKED_CAST")
    fun getPriceTagQtyList(): ArrayList<PriceTagQty>{
        return this.eventTickets as ArrayList<PriceTagQty>?
            ?: throw UninitializedPropertyAccessException("lateinit property priceTagQtyList has not been initialized")
    }

    /**
     * Same contract as the price tag list: a missing order throws instead of returning null.
     */
    fun getEventTicketOrder(): EventTicketOrder{
        return this.eventTicketOrder as EventTicketOrder?
            ?: throw UninitializedPropertyAccessException("lateinit property eventTicketOrder has not been initialized")
    }

    fun setEventSession(eventSession: EventSession) {
        this.eventSession = eventSession
    }

    fun setPriceTagQtyList(mutableList: ArrayList<PriceTagQty>) {
        this.eventTickets = mutableList
    }

    fun setEventTicketOrder(parcelable: EventTicketOrder) {
        this.eventTicketOrder = parcelable
    }

    private constructor(mode: Int, component: Any?) {
        this.mode = mode
        this.component = component
    }

    /**
     * The built router is kept in router so the provider can reach it after the view is created.
     */
    override fun buildView(parentView: ViewGroup): View {
        when (mode) {
            0 -> {
                // Mode 0 passes the Optionals as they stand; eventSession must be set first or the
                // lateinit access throws.
                return (component as CustomerListBuilder).build(
                    parentView,
                    getEventSession(), eventTickets as Optional<*>, eventTicketOrder as Optional<*>
                ).also { router = it }.view
            }
            1 -> {
                return (component as TicketConfirmBuilder).build(
                    parentView,
                    getEventSession(), getPriceTagQtyList(), getEventTicketOrder()
                ).also { router = it }.view
            }
            else -> {
                // Modes 1 and 2 need the session, price tag list and order all set before the view
                // is built.
                return (component as ZalraBexBuilder).build(
                    parentView,
                    getEventSession(), getPriceTagQtyList(), getEventTicketOrder()
                ).also { router = it }.view
            }
        }
    }
}

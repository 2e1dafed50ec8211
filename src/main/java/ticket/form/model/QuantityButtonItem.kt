package ticket.form.model

import com.fenletor.nanfung.ribs.reserve_offline_tickets.ticket_form.ui.PriceTagQuantityButton

/** One quantity row of the ticket form and the price tag it counts. */
data class QuantityButtonItem(val button: PriceTagQuantityButton, val priceTagId: Int)

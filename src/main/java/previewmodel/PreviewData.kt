package previewmodel

import com.fenletor.nanfung.model.EventSession
import com.fenletor.nanfung.model.EventTicketOrder
import ticket.form.model.QuantityButtonItem

/** What the preview shows: the session, the chosen quantities and the quote. */
data class PreviewData(val eventSession: EventSession?, val items: List<QuantityButtonItem>, val order: EventTicketOrder?)

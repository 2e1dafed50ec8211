package ticket.form.model

import com.fenletor.nanfung.model.EventSession

/** What the ticket form shows; a null part is left as it is. */
data class TicketFormState(val eventSession: EventSession? = null, val memberId: String? = null)

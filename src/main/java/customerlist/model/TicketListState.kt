/*
 * Pairs a ticket list with the diff to apply from the previous list.
 */
package customerlist.model

import androidx.recyclerview.widget.DiffUtil
import com.fenletor.nanfung.model.EventTicket

data class TicketListState(val tickets: List<EventTicket>?, val updateCallback: DiffUtil.DiffResult?)

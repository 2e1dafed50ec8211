package customerlist.adapter

import androidx.recyclerview.widget.DiffUtil
import com.fenletor.nanfung.model.EventTicket

/**
 * Tickets are the same item when their ticketId matches, and unchanged when they are equal.
 */
class TicketDiffCallback(
    private val oldTickets: List<EventTicket>,
    private val newTickets: List<EventTicket>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldTickets.size

    override fun getNewListSize() = newTickets.size

    /**
     * A matching ticketId makes the two one item, so a change shows as a move or an update, not a
     * removal and an insert.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldTickets[oldItemPosition].ticketId == newTickets[newItemPosition].ticketId

    /**
     * Uses EventTicket equality. DiffUtil calls this only for pairs that passed areItemsTheSame.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldTickets[oldItemPosition] == newTickets[newItemPosition]
}

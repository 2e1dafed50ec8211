/*
 * Holds one snapshot of the customer list screen: its session, its ticket list and its filter
 * mode.
 */
package customerlist.model

import com.fenletor.nanfung.model.EventSession
import com.fenletor.nanfung.ribs.check_in_out.CheckInOutInteractor

data class CustomerListUiState(
    val session: EventSession?,
    val ticketListState: TicketListState?,
    val filterMode: CheckInOutInteractor.Mode?
)

package customerlist

import android.view.View
import com.fenletor.nanfung.model.EventTicket
import com.fenletor.nanfung.ribs.check_in_out.CheckInOutInteractor
import com.fenletor.nanfung.ribs.customer_list.util.CustomerListAdapter
import java.lang.ref.WeakReference

/**
 * Hands the tapped ticket to the adapter's listener while the adapter is still alive.
 */
class TicketClickListener(
    private val ref: WeakReference<CustomerListAdapter>,
    @Suppress("UNUSED_PARAMETER") adapter: CustomerListAdapter,
    @Suppress("UNUSED_PARAMETER") mode: CheckInOutInteractor.Mode,
    private val ticket: EventTicket
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The weak reference lets the adapter be collected. Once it is gone, the click is dropped.
        ref.get()?.run { listener.onTicketClick(ticket) }
    }
}

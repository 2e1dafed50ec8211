package customerlist

import android.view.View
import com.fenletor.nanfung.ribs.customer_list.util.CustomerListAdapter

/**
 * Toggles whether the ticket's contact is shown in full, then shows it accordingly.
 */
class EmailClickListener(
    private val adapter: CustomerListAdapter,
    private val holder: CustomerListAdapter.EventTicketViewHolder,
    private val email: String
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The flag is flipped before binding, so bindEmail sees the new state.
        holder.emailShown = !holder.emailShown
        adapter.bindEmail(holder, email)
    }
}

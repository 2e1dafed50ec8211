package listeners

import android.view.View
import com.fenletor.nanfung.model.EventSession
import com.fenletor.nanfung.ribs.events.util.EventSessionsAdapter
import com.fenletor.nanfung.ribs.reserve_offline_tickets.ticket_form.ui.PriceTagQuantityButton
import java.lang.ref.WeakReference

/**
 * Click listener of two kinds of views, picked by the constructor: a session cell of the events
 * list (reported to the adapter's listener), or the minus (kind 0) / plus (kind 1) button of a
 * price tag quantity (the quantity never goes below 0; the change is reported to the listener).
 */
class QuantityClickListener private constructor(
    private val kind: Int,
    private val adapter: WeakReference<EventSessionsAdapter>?,
    private val session: EventSession?,
    private val button: PriceTagQuantityButton?,
    private val listener: PriceTagQuantityButton.QuantityChangeListener?
) : View.OnClickListener {

    constructor(adapter: WeakReference<EventSessionsAdapter>, session: EventSession) :
        this(SESSION, adapter, session, null, null)

    /**
     * Any kind other than 0 acts as plus.
     */
    constructor(
        button: PriceTagQuantityButton,
        listener: PriceTagQuantityButton.QuantityChangeListener?,
        kind: Int
    ) : this(kind, null, null, button, listener)

    override fun onClick(v: View?) {
        if (kind == SESSION) {
            // A collected adapter or an absent listener drops the click.
            adapter?.get()?.listener?.onSessionClick(session!!)
            return
        }
        val qty = button!!.qty
        // Empty or non-numeric text counts as 0.
        val current = qty.text.toString().toIntOrNull() ?: 0
        // Example: minus at 0 stays 0, and plus at 3 gives 4.
        qty.setText((if (kind == 0) maxOf(current - 1, 0) else current + 1).toString())
        listener?.onChanged()
    }

    private companion object {
        /**
         * The value 2 keeps the session kind apart from the button kinds 0 and 1.
         */
        const val SESSION = 2
    }
}

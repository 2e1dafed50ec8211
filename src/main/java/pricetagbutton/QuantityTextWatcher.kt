package pricetagbutton

import android.text.Editable
import android.text.TextWatcher
import com.fenletor.nanfung.ribs.reserve_offline_tickets.ticket_form.ui.PriceTagQuantityButton

/** Reports a typed quantity of [button] to [listener], like the minus and plus buttons do. */
class QuantityTextWatcher(
    button: PriceTagQuantityButton,
    private val listener: PriceTagQuantityButton.QuantityChangeListener?
) : TextWatcher {
    /**
     * Reports after every edit, even one that leaves the field empty. onChanged carries no value,
     * so the listener reads the text itself.
     */
    override fun afterTextChanged(s: Editable?) {
        listener?.onChanged()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}

/*
 * Serves as one click listener class for five screens. Each constructor stores its view and fixes
 * a matching id, and onClick casts the target back to that view and runs its action. Check-in and
 * scanner clicks turn scanning on, and customer list clicks toggle the search bar. Ticket confirm
 * clicks open the payment methods dropdown, and ticket preview clicks make the to-be-paid field
 * editable and focused and enable the remark field.
 */
package checkinout;

import android.text.Editable;
import android.view.View;

import com.fenletor.nanfung.dev.R;
import com.fenletor.nanfung.ribs.check_in_out.CheckInOutView;
import com.fenletor.nanfung.ribs.customer_list.CustomerListView;
import com.fenletor.nanfung.ribs.reserve_offline_tickets.ticket_confirm.TicketConfirmView;
import com.fenletor.nanfung.ribs.reserve_offline_tickets.ticket_preview.ZalraBexView;
import com.fenletor.nanfung.ribs.scanner.ScannerView;

public final class ViewClickListener implements View.OnClickListener {
    public final int id;
    /**
     * Typed as Object because it holds any of the five views. Every constructor sets id and target
     * together, so the cast in onClick always matches the stored view.
     */
    public final Object target;

    public ViewClickListener(CheckInOutView checkInOutView) {
        this.id = 0;
        this.target = checkInOutView;
    }

    public ViewClickListener(CustomerListView customerListView) {
        this.id = 1;
        this.target = customerListView;
    }

    public ViewClickListener(TicketConfirmView ticketConfirmView) {
        this.id = 2;
        this.target = ticketConfirmView;
    }

    public ViewClickListener(ZalraBexView zalraBexView) {
        this.id = 3;
        this.target = zalraBexView;
    }

    public ViewClickListener(ScannerView scannerView) {
        this.id = 4;
        this.target = scannerView;
    }

    @Override
    public final void onClick(View view) {
        // The ids 0 to 4 come only from the five constructors, one per view type.
        switch (this.id) {
            case 0: {
                CheckInOutView checkInOutView = (CheckInOutView) this.target;
                checkInOutView.setScannerActive(true);
                return;
            }
            case 1: {
                CustomerListView customerListView = (CustomerListView) this.target;
                // Toggles the search bar: expand to the text field height, or collapse and clear the query
                if (customerListView.keepVisible ^= true) {
                    // Reached when keepVisible has just flipped to true. The view is made visible
                    // before its height animates open.
                    customerListView.getSearchView().setVisibility(View.VISIBLE);
                    // Both heights are in pixels: getDimensionPixelSize converts the
                    // textField_height dimension for the device's screen density.
                    customerListView.animateHeightThenHide(customerListView.getSearchView(),
                            customerListView.getSearchView().getLayoutParams().height,
                            customerListView.getContext().getResources().getDimensionPixelSize(R.dimen.textField_height));
                } else {
                    // Collapsing targets a height of 1 rather than the textField_height used when
                    // opening; animateHeightThenHide hides the view when the animation ends. The
                    // query text is cleared.
                    customerListView.animateHeightThenHide(customerListView.getSearchView(),
                            customerListView.getSearchView().getLayoutParams().height, 1);
                    // clear() empties the field's existing Editable in place rather than replacing
                    // it with a new text object.
                    Editable text = customerListView.getSearchTextField().getText();
                    text.clear();
                }
                return;
            }
            case 2: {
                TicketConfirmView ticketConfirmView = (TicketConfirmView) this.target;
                // Each click opens the payment-methods dropdown list.
                ticketConfirmView.getPaymentMethods().showDropDown();
                return;
            }
            case 3: {
                ZalraBexView zalraBexView = (ZalraBexView) this.target;
                // The focus flags are set before requestFocus because requestFocus has no effect
                // on a view that cannot take focus. setFocusableInTouchMode is needed for the
                // field to gain focus from a touch.
                zalraBexView.getToBePaidTextField().setFocusable(true);
                zalraBexView.getToBePaidTextField().setFocusableInTouchMode(true);
                zalraBexView.getToBePaidTextField().setCursorVisible(true);
                zalraBexView.getToBePaidTextField().requestFocus();
                zalraBexView.getRemarkTextField().setEnabled(true);
                return;
            }
            // Reached only by id 4, which only the ScannerView constructor sets.
            default: {
                ScannerView scannerView = (ScannerView) this.target;
                scannerView.setScanning(true);
                return;
            }
        }
    }
}

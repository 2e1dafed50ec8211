/*
 * Click listener for the payment list that records the clicked position on the confirm view as its
 * selected payment index.
 */
package reserve.ticketconfirm;

import android.view.View;
import android.widget.AdapterView;

import com.fenletor.nanfung.ribs.reserve_offline_tickets.ticket_confirm.TicketConfirmView;

public final class OnPaymentItemSelected implements AdapterView.OnItemClickListener {
  public final TicketConfirmView view;

  @Override
  public final void onItemClick(AdapterView parent, View itemView, int position, long id) {
    TicketConfirmView confirmView = this.view;
      // The index is stored before updatePaidButton runs, so the refresh happens after the
      // selection has changed.
      confirmView.selectedPaymentIndex = position;
      confirmView.updatePaidButton();
  }

  public OnPaymentItemSelected(TicketConfirmView view){
    this.view = view;
  }
}

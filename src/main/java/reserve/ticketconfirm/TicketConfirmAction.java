package reserve.ticketconfirm;

import json.adapter.b0_2;

import com.fenletor.nanfung.dev.R;
import com.fenletor.nanfung.graphql.CompleteTicketOrderMutation;

import dialog.MessageDialogState;

import ga.l_2;

import payment.PaymentRequest;

/**
 * actionType 0 completes the order from a PaymentRequest. Any other value shows the cancel
 * confirmation dialog and ignores the value passed in.
 */
public final class TicketConfirmAction implements v8.b_2 {
  public final int actionType;
  public final TicketConfirmInteractor interactor;

  public TicketConfirmAction(TicketConfirmInteractor interactor, int actionType){
      this.actionType = actionType;
      this.interactor = interactor;
  }

    @Override
    public final void accept(Object value) {
        switch (actionType) {
            case 0:
                TicketConfirmInteractor interactor = this.interactor;
                // For type 0 the value must be a PaymentRequest; anything else throws
                // ClassCastException.
                PaymentRequest request = (PaymentRequest) value;
                CompleteTicketOrderMutation completeOrder;
                Boolean success = true;
                String orderCode = interactor.getEventTicketOrder().getOrderCode();
                String sessionCode = interactor.getEventSession().getCode();
                // A null input becomes b0_2.a_2.a; a present one is wrapped in b0_2.b_2.
                b0_2 sessionCodeInput = sessionCode == null ? b0_2.a_2.a : new b0_2.b_2(sessionCode);
                String paymentId = l_2.N(request.paymentId).toString();
                b0_2 paymentIdInput = paymentId == null ? b0_2.a_2.a : new b0_2.b_2(paymentId);
                Integer eventId = Integer.valueOf(interactor.getEventSession().getId());
                b0_2 eventIdInput = eventId == null ? b0_2.a_2.a : new b0_2.b_2(eventId);
                String remark = request.remark;
                b0_2 remarkInput = remark == null ? b0_2.a_2.a : new b0_2.b_2(remark);
                completeOrder = new CompleteTicketOrderMutation(success, orderCode, sessionCodeInput, paymentIdInput, eventIdInput, remarkInput);
                q6.b_2.p(interactor, null, null, new CompleteOrderJob(interactor, completeOrder, null), 3, null);
                break;
            default:
                final TicketConfirmInteractor interactor1 = this.interactor;
                // interactor1.f() must return a TicketConfirmRouter, or this cast fails.
                final TicketConfirmRouter router = (TicketConfirmRouter) interactor1.f();
                final String cancelMessage = interactor1.getContext().getString(R.string.order_cancel);
                final MessageDialogState.Button confirmBtn = new MessageDialogState.Button(interactor1.getContext().getString(R.string.confirm), new CompleteOrderAction(interactor1));
                // The close button carries no action; only the confirm button runs
                // CompleteOrderAction.
                final MessageDialogState.Button closeBtn = new MessageDialogState.Button(interactor1.getContext().getString(R.string.close), null);
                final MessageDialogState dialogState = new MessageDialogState(R.drawable.ico_failed, cancelMessage, null, null, null, closeBtn, confirmBtn, 28);
                router.showDialog(dialogState);
                break;
        }
    }
}

/*
 * Rx Consumer used by the ticket confirm interactor, where actionType picks what accept does. With
 * type 0 the emitted value must be a PaymentRequest. It is turned into a
 * CompleteTicketOrderMutation that runs in a coroutine launched on the interactor. Any other type
 * ignores the value and asks the router to show a cancel confirmation dialog whose confirm button
 * runs CompleteOrderAction.
 */
package reserve.ticketconfirm;

import com.apollographql.apollo3.api.Optional;

import com.fenletor.nanfung.dev.R;
import com.fenletor.nanfung.graphql.CompleteTicketOrderMutation;

import messagedialog.MessageDialogState;

import io.reactivex.functions.Consumer;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import ticketstate.PaymentRequest;

public final class TicketConfirmAction implements Consumer<Object> {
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
                // A type 0 action that receives anything other than a PaymentRequest throws
                // ClassCastException here.
                PaymentRequest request = (PaymentRequest) value;
                CompleteTicketOrderMutation completeOrder;
                // The mutation is always sent with isComplete set to true.
                Boolean isComplete = true;
                String orderCode = interactor.getEventTicketOrder().getOrderCode();
                String sessionCode = interactor.getEventSession().getCode();
                // A null input becomes Optional.Absent; a present one is wrapped in Optional.Present.
                Optional<String> sessionCodeInput = sessionCode == null ? Optional.absent() : Optional.present(sessionCode);
                // Surrounding whitespace is removed from the reference number, so "  AB12 "
                // becomes "AB12".
                String referenceNumber = StringsKt.trim(request.referenceNumber).toString();
                Optional<String> referenceNumberInput = referenceNumber == null ? Optional.absent() : Optional.present(referenceNumber);
                Integer sessionId = Integer.valueOf(interactor.getEventSession().getId());
                Optional<Integer> sessionIdInput = sessionId == null ? Optional.absent() : Optional.present(sessionId);
                String paymentMethod = request.paymentMethod;
                Optional<String> paymentMethodInput = paymentMethod == null ? Optional.absent() : Optional.present(paymentMethod);
                completeOrder = new CompleteTicketOrderMutation(isComplete, orderCode, sessionCodeInput, referenceNumberInput, sessionIdInput, paymentMethodInput);
                // The interactor serves as the coroutine scope. launch returns at once, so accept
                // does not wait for the mutation to finish.
                BuildersKt.launch(interactor, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CompleteOrderJob(interactor, completeOrder, null));
                break;
            default:
                final TicketConfirmRouter router = interactor.getRouter();
                final String cancelMessage = interactor.getContext().getString(R.string.order_cancel);
                final MessageDialogState.MessageDialogButton confirmBtn = new MessageDialogState.MessageDialogButton(interactor.getContext().getString(R.string.confirm), new CompleteOrderAction(interactor));
                // The close button has no action attached, unlike the confirm button.
                final MessageDialogState.MessageDialogButton closeBtn = new MessageDialogState.MessageDialogButton(interactor.getContext().getString(R.string.close), null);
                // The three nulls leave the dialog's middle parameters unset, and the close button
                // is passed before the confirm button.
                final MessageDialogState dialogState = new MessageDialogState(R.drawable.ico_failed, cancelMessage, null, null, null, closeBtn, confirmBtn);
                router.showDialog(dialogState);
                break;
        }
    }
}

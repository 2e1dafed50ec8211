/*
 * Dispatches Rx events to the matching action on an EventInteractor, chosen by the action number
 * fixed at construction. Actions 0 and 1 open the session in check-in or check-out mode through
 * the router. Actions 2 and 3 push the customer list or ticket form screen. Actions 4 and 5 react
 * to Boolean values by launching refresh coroutines. The remaining branch hands a subscription
 * response to a coroutine. Coroutines are launched with the interactor as the CoroutineScope, so
 * they are tied to its lifetime.
 */
package event;

import com.fenletor.nanfung.model.EventSession;
import com.fenletor.nanfung.ribs.check_in_out.CheckInOutInteractor;

import com.apollographql.apollo3.api.ApolloResponse;
import io.reactivex.functions.Consumer;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * One callback class serves several interactor events. The action number is fixed at construction,
 * and any value outside 0 to 5 falls to the subscription response branch.
 */
public final class InteractorAction
    implements Consumer<Object> {
    public final int action;
    public final EventInteractor interactor;

    public InteractorAction(EventInteractor interactor, int action) {
        this.action = action;
        this.interactor = interactor;
    }

    @Override
    public final void accept(Object obj) {
        // The action number selects which of the interactor's handlers runs.
        switch (action) {
            case 0: {
                EventInteractor interactor = this.interactor;
                // Actions 0 and 1 differ only in the mode passed along with the current session.
                interactor.getRouter().showEventSession(interactor.getEventSession(), CheckInOutInteractor.Mode.CheckIn);
                return;
            }
            case 1: {
                EventInteractor interactor = this.interactor;
                interactor.getRouter().showEventSession(interactor.getEventSession(), CheckInOutInteractor.Mode.CheckOut);
                return;
            }
            case 2: {
                EventInteractor interactor = this.interactor;
                EventRouter router = interactor.getRouter();
                EventSession session = interactor.getEventSession();
                // The session is set before the push so that the screen already holds it when it
                // is shown; reversing the order would show the screen with its previous session,
                // if any.
                router.customerListScreen.setEventSession(session);
                router.screenStack.pushScreen(router.customerListScreen);
                return;
            }
            case 3: {
                EventInteractor interactor = this.interactor;
                EventRouter router = interactor.getRouter();
                EventSession session = interactor.getEventSession();
                // Same order as action 2, for the ticket form screen.
                router.ticketFormScreen.setEventSession(session);
                router.screenStack.pushScreen(router.ticketFormScreen);
                return;
            }
            case 4: {
                EventInteractor interactor = this.interactor;
                // The cast and the unboxing in the test both need a non-null Boolean; a null value
                // throws NullPointerException, and a value of another type throws
                // ClassCastException.
                Boolean value = (Boolean) obj;
                if (!value) {
                    // On false, starts a refresh with false for the current session id and then
                    // restarts the session subscription using the session's event date and id. The
                    // session is read afresh for each argument.
                    BuildersKt.launch(interactor, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshCoroutine(interactor, false, interactor.getEventSession().getId(), null));
                    interactor.eventSessionSubscription(interactor.getEventSession().getEventDate(), interactor.getEventSession().getId());
                }
                return;
            }
            case 5: {
                EventInteractor interactor = this.interactor;
                Boolean value = (Boolean) obj;
                if (value) {
                    // On true, starts a refresh, passing the value (true); false is ignored by
                    // this action.
                    BuildersKt.launch(interactor, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshCoroutine(interactor, value, interactor.getEventSession().getId(), null));
                }
                return;
            }
            default: {
                EventInteractor interactor = this.interactor;
                // This branch assumes obj is an ApolloResponse. Anything else throws ClassCastException.
                ApolloResponse response = (ApolloResponse) obj;
                // The coroutine receives the response and the interactor and is launched in the
                // interactor's scope.
                BuildersKt.launch(interactor, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubscriptionResponseCoroutine(response, interactor, null));
                return;
            }
        }
    }
}

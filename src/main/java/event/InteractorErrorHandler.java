/*
 * Error callback for the session subscription that ignores the error itself and starts a retry
 * coroutine for the stored date and event id.
 */
package event;

import io.reactivex.functions.Consumer;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class InteractorErrorHandler
    implements Consumer<Object> {

    public final EventInteractor interactor;
    public final String date;
    public final int eventId;

    public InteractorErrorHandler(EventInteractor interactor, String date, int eventId) {
        this.interactor = interactor;
        this.date = date;
        this.eventId = eventId;
    }

    @Override
    public final void accept(Object obj) {
        // The new Job replaces whatever reference subscriptionJob held before, so the interactor
        // tracks the most recent retry.
        interactor.subscriptionJob = BuildersKt.launch(interactor, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubscriptionRetryCoroutine(interactor, date, eventId, null));
    }
}

/*
 * Routes each emission from an Rx stream to one of five events-screen actions, picked by caseId,
 * which is fixed at construction. The actions are: fetch and subscribe for an emitted date,
 * refetch for the current date, open a session's screen, resubscribe when a flag is false, or
 * launch a session refresh. Each coroutine is launched with the interactor as its scope.
 */
package app.events;

import com.fenletor.nanfung.model.EventSession;

import io.reactivex.functions.Consumer;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import org.threeten.bp.LocalDate;

public final class EventsActionConsumer implements Consumer<Object> {

    /**
     * Values 0 to 3 pick a case. Any other value takes the default branch, which casts its input
     * to Throwable.
     */
    public final int caseId;
    public final EventsInteractor interactor;

    public EventsActionConsumer(EventsInteractor interactor, final int id) {
        this.caseId = id;
        this.interactor = interactor;
    }

    @Override
    public final void accept(final Object t) {
        switch (caseId) {
            case 0:
                // The cast throws ClassCastException if case 0 receives anything but a LocalDate.
                final LocalDate date = (LocalDate) t;

                BuildersKt.launch(interactor, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchEventsCoroutine(interactor,
                        date, null));
                // The fetch and the update subscription both target the emitted date.
                interactor.subscribeToEventSessions(date);
                return;
            case 1:
                // blockingFirst blocks the calling thread until eventsDate yields a value.
                final LocalDate currentDate = interactor.eventsDate.blockingFirst();

                BuildersKt.launch(interactor, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchEventsCoroutine(interactor,
                        currentDate, null));
                return;
            case 2:
                final EventSession session = (EventSession) t;
                final EventsRouter router = interactor.getRouter();

                // The session is set before the push, so the pushed provider already carries it.
                router.eventViewProvider.setEventSession(session);
                router.screenStack.pushScreen(router.eventViewProvider);
                return;
            case 3:
                final Boolean value = (Boolean) t;

                // Unboxing throws NullPointerException on a null Boolean. Only false resubscribes,
                // using the first date eventsDate gives.
                if (!value) {
                    interactor.subscribeToEventSessions(interactor.eventsDate.blockingFirst());
                }
                return;
            default:
                final Throwable throwable = (Throwable) t;

                // The launched job is kept in updateJob; the throwable is not passed on to the
                // coroutine.
                interactor.updateJob = BuildersKt.launch(interactor, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SessionRefreshCoroutine(interactor,
                        null));
        }
    }
}

package app.events;

import com.fenletor.nanfung.model.EventSession;

import core.BaseInteractor;
import coroutine.Launcher;
import functions.ValueObservable;
import time.CalendarDay;

public final class EventsActionConsumer implements ValueObservable {

    public final int caseId;
    public final RibsEventsInteractor interactor;

    public EventsActionConsumer(RibsEventsInteractor interactor, final int id) {
        this.caseId = id;
        this.interactor = interactor;
    }

    /**
     * caseId picks the action: 0 a new date, 1 a refresh, 2 a session tap, 3 a Boolean flag,
     * anything else an error.
     */
    @Override
    public final void accept(final Object t) {
        switch (caseId) {
            case 0:
                final RibsEventsInteractor it = interactor;
                final CalendarDay date = (CalendarDay) t;

                // A new date both fetches events and resubscribes to session updates for that
                // date.
                Launcher.launch(it, null, null, new FetchEventsCoroutine(it,
                        date, null), 3, null);
                it.subscribeToEventSessions(date);
                return;
            case 1:
                final RibsEventsInteractor interactor = this.interactor;
                final CalendarDay dateTime = interactor.getEventsDateStream().getValue();

                // Refresh refetches for the current stream date without resubscribing.
                Launcher.launch(interactor, null, null, new FetchEventsCoroutine(interactor,
                        dateTime, null), 3, null);
                return;
            case 2:
                final BaseInteractor interactor2 = this.interactor;
                final EventSession session = (EventSession) t;
                final EventsRouter router = (EventsRouter) interactor2.getRouter();

                router.eventViewProvider.setEventSession(session);
                // The session is set before the screen is pushed so the pushed screen shows it.
                router.screenStack.pushScreen(router.eventViewProvider);
                return;
            case 3:
                final RibsEventsInteractor interactor3 = this.interactor;
                final Boolean value = (Boolean) t;

                // Only a false value resubscribes, using the stream's current date.
                if (!value) {
                    interactor3.subscribeToEventSessions(interactor3.getEventsDateStream().getValue());
                }
                return;
            default:
                final RibsEventsInteractor interactor4 = this.interactor;
                final Throwable throwable = (Throwable) t;

                // The job is kept in updateJob so the session refresh can be cancelled later.
                interactor4.updateJob = Launcher.launch(interactor4, null, null, new SessionRefreshCoroutine(interactor4,
                        null), 3, null);
        }
    }
}

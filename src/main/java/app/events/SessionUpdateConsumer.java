package app.events;

import com.fenletor.nanfung.graphql.UpdatedEventSessionSubscription;

import coroutine.Launcher;
import functions.ValueObservable;
import result.OperationResult;
import time.CalendarDay;

/**
 * Bound to one date, so updates are handled against the day that was subscribed.
 */
public final class SessionUpdateConsumer implements ValueObservable<OperationResult<UpdatedEventSessionSubscription.Data>> {
    public final RibsEventsInteractor interactor;
    public final CalendarDay date;

    public SessionUpdateConsumer(RibsEventsInteractor interactor, CalendarDay date) {
        this.interactor = interactor;
        this.date = date;
    }

    @Override
    public void accept(final OperationResult<UpdatedEventSessionSubscription.Data> dataE) {
        UpdatedEventSessionSubscription.Data data = dataE.data;
        RibsEventsInteractor target = interactor;
        CalendarDay day = date;
        // Each update starts its own coroutine with the payload; data may be null if the result
        // carried none.
        Launcher.launch(target, null, null, new SessionUpdateCoroutine(data, target, day, null), 3, null);
    }
}

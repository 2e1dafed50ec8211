/*
 * Handles each response from the session update subscription by launching a SessionUpdateCoroutine
 * in the interactor's scope. The coroutine receives the response data and the date fixed when this
 * consumer was made.
 */
package app.events;

import com.fenletor.nanfung.graphql.UpdatedEventSessionSubscription;

import com.apollographql.apollo3.api.ApolloResponse;
import io.reactivex.functions.Consumer;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import org.threeten.bp.LocalDate;

public final class SessionUpdateConsumer implements Consumer<ApolloResponse<UpdatedEventSessionSubscription.Data>> {
    public final EventsInteractor interactor;
    /**
     * Passed to every coroutine this consumer launches, whatever date eventsDate holds later.
     */
    public final LocalDate date;

    public SessionUpdateConsumer(EventsInteractor interactor, LocalDate date) {
        this.interactor = interactor;
        this.date = date;
    }

    @Override
    public void accept(final ApolloResponse<UpdatedEventSessionSubscription.Data> response) {
        // data is passed on as read and may be null. Each response starts its own coroutine.
        UpdatedEventSessionSubscription.Data data = response.data;
        BuildersKt.launch(interactor, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SessionUpdateCoroutine(data, interactor, date, null));
    }
}

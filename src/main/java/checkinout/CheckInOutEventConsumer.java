/*
 * One Consumer class serves three check-in streams, with the branch fixed by the id given at
 * construction. Id 0 switches the interactor's loading flag on, and id 1 launches a coroutine task
 * for the emitted string. Any other id stores an EventSession on the interactor and shows it
 * through the presenter.
 */
package checkinout;

import com.fenletor.nanfung.model.EventSession;
import com.fenletor.nanfung.ribs.check_in_out.CheckInOutInteractor;

import io.reactivex.functions.Consumer;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import checkinoutmodel.SessionModel;

public final class CheckInOutEventConsumer implements Consumer {
    public final int id;
    public final CheckInOutInteractor target;

    public CheckInOutEventConsumer(CheckInOutInteractor checkInOutInteractor, int id) {
        this.id = id;
        this.target = checkInOutInteractor;
    }

    @Override
    public final void accept(Object o) throws Exception {
        switch (this.id) {
            case 0:
                this.target.loading.accept(Boolean.TRUE);
                return;
            case 1:
                // The interactor itself is the coroutine scope, and the item is cast to String, so
                // id 1 must only be wired to a stream of strings.
                BuildersKt.launch(this.target, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new CheckInOutTask(this.target, (String) o, null));
                return;
            default:
                // Reached for every id other than 0 and 1, so an item that is not an EventSession
                // throws ClassCastException here.
                EventSession session = (EventSession) o;
                // The session is kept on the interactor as well as being shown in the header.
                this.target.eventSession = session;
                this.target.presenter.showSession(new SessionModel(this.target.mode, session));
                return;
        }
    }
}

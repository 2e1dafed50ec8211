package checkinout;

import com.fenletor.nanfung.ribs.check_in_out.CheckInOutInteractor;

import javax.inject.Provider;

/**
 * ResultListener is an inner class, so each get() builds a new listener bound to whichever
 * interactor the provider returns.
 */
public final class ResultListenerFactory implements Provider<CheckInOutInteractor.ResultListener> {
    /**
     * Kept as a provider so the interactor is resolved at each get() call rather than at
     * construction.
     */
    public final Provider<CheckInOutInteractor> interactorProvider;

    public ResultListenerFactory(Provider<CheckInOutInteractor> provider) {
        this.interactorProvider = provider;
    }

    @Override
    public CheckInOutInteractor.ResultListener get() {
        CheckInOutInteractor interactor = this.interactorProvider.get();
        return interactor.new ResultListener();
    }
}

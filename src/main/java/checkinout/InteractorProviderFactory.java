package checkinout;

import com.fenletor.nanfung.ribs.check_in_out.CheckInOutInteractor;

import javax.inject.Provider;

/**
 * ChildListener is an inner class, so each get() builds a new listener bound to whichever
 * interactor the provider returns.
 */
public final class InteractorProviderFactory implements Provider<CheckInOutInteractor.ChildListener> {
    public final Provider<CheckInOutInteractor> interactorProvider;

    public InteractorProviderFactory(Provider<CheckInOutInteractor> provider) {
        this.interactorProvider = provider;
    }

    @Override
    public CheckInOutInteractor.ChildListener get() {
        CheckInOutInteractor interactor = this.interactorProvider.get();
        return interactor.new ChildListener();
    }
}

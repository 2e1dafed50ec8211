package checkinout;

import com.fenletor.nanfung.ribs.check_in_out.CheckInOutInteractor;

import javax.inject.Provider;

public final class InnerInteractorFactory implements Provider<CheckInOutInteractor.ChildCallback> {
    public final Provider<CheckInOutInteractor> interactorProvider;

    public InnerInteractorFactory(Provider<CheckInOutInteractor> provider) {
        this.interactorProvider = provider;
    }

    @Override
    public CheckInOutInteractor.ChildCallback get() {
        CheckInOutInteractor interactor = this.interactorProvider.get();
        // ChildCallback is an inner class: each get() returns a fresh callback tied to the
        // interactor the provider supplies at that moment.
        return interactor.new ChildCallback();
    }
}

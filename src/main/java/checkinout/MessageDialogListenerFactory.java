package checkinout;

import com.fenletor.nanfung.ribs.check_in_out.CheckInOutInteractor;

import javax.inject.Provider;

/**
 * Holds the provider, not an interactor, so the interactor is looked up only when a listener is
 * requested.
 */
public final class MessageDialogListenerFactory implements Provider<CheckInOutInteractor.MessageDialogListener> {
    public final Provider<CheckInOutInteractor> interactorProvider;

    public MessageDialogListenerFactory(Provider<CheckInOutInteractor> provider) {
        this.interactorProvider = provider;
    }

    @Override
    public CheckInOutInteractor.MessageDialogListener get() {
        CheckInOutInteractor interactor = this.interactorProvider.get();
        // MessageDialogListener is an inner class: each get() returns a fresh callback tied to the
        // interactor the provider supplies at that moment.
        return interactor.new MessageDialogListener();
    }
}

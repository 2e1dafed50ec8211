package app.events;

import messagedialog.MessageDialogContract;
import javax.inject.Provider;

/**
 * Each listener is an inner instance tied to the interactor from the provider.
 */
public final class MessageDialogListenerProvider implements Provider<MessageDialogContract.Listener> {
    /**
     * This is resolved on every get() rather than in the constructor, so the interactor need not
     * exist when this provider is made.
     */
    public final Provider<EventsInteractor> interactorProvider;

    public MessageDialogListenerProvider(final Provider<EventsInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public MessageDialogContract.Listener get() {

        EventsInteractor interactor = interactorProvider.get();
        // Any interactor the provider returns owns the new listener; a fresh listener is created per
        // call.
        return interactor.new ParentListener();
    }
}

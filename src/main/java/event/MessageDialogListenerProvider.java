/*
 * Each call to get makes a new message dialog listener, an inner class bound to the interactor
 * that the wrapped provider returns.
 */
package event;

import javax.inject.Provider;

public final class MessageDialogListenerProvider
    implements Provider {
    public final Provider<EventInteractor> interactorProvider;

    public MessageDialogListenerProvider(final Provider<EventInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public Object get() {
        final EventInteractor interactor = interactorProvider.get();
        return interactor.new Listener();
    }
}

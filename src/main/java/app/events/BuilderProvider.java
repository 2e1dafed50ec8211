package app.events;

import messagedialog.MessageDialogContract;
import javax.inject.Provider;

/**
 * Each builder is an inner instance tied to the interactor from the provider.
 */
public final class BuilderProvider implements Provider<MessageDialogContract.Listener> {
    public final Provider<EventsInteractor> interactorProvider;

    public BuilderProvider(final Provider<EventsInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public MessageDialogContract.Listener get() {

        EventsInteractor interactor = interactorProvider.get();
        // Any interactor the provider returns owns the new builder; a fresh builder is created per
        // call.
        return interactor.new ParentListener();
    }
}

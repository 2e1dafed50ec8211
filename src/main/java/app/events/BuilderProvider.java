package app.events;

import dialog.MessageDialogContract;
import inject.ValueProvider;

/**
 * Each builder is an inner instance tied to the interactor from the provider.
 */
public final class BuilderProvider implements ValueProvider<MessageDialogContract.Builder> {
    public final ValueProvider<RibsEventsInteractor> interactorProvider;

    public BuilderProvider(final ValueProvider<RibsEventsInteractor> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    @Override
    public MessageDialogContract.Builder get() {

        RibsEventsInteractor interactor = interactorProvider.get();
        // Any interactor the provider returns owns the new builder; a fresh builder is created per
        // call.
        return interactor.new Builder();
    }
}

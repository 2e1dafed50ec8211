package event;

import javax.inject.Provider;

public final class InteractorRouterProvider
implements Provider
{
public final Provider<EventInteractor> interactorProvider;

public InteractorRouterProvider(final Provider<EventInteractor> interactorProvider){
this.interactorProvider=interactorProvider;
        }

@Override
public Object get() {
final EventInteractor interactor=interactorProvider.get();
// Creates an inner-class instance tied to this interactor, a new one per get unless scoped.
return interactor.new Listener();
        }
    }

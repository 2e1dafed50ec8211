package event;

public final class InteractorRouterProvider
implements m9.a_2
{
public final m9.a_2<EventInteractor> interactorProvider;

public InteractorRouterProvider(final m9.a_2<EventInteractor> interactorProvider){
this.interactorProvider=interactorProvider;
        }

@Override
public Object get() {
final EventInteractor interactor=interactorProvider.get();
// Creates an inner-class instance tied to this interactor, a new one per get unless scoped.
return interactor.new MessageDialogListener();
        }
    }

package event;

import app.ribs.view.ViewModelFactory;

public final class CheckInListenerProvider
    implements m9.a_2 {
    public static final CheckInListenerProvider INSTANCE = new CheckInListenerProvider();

    @Override public Object get() {
        // Creates a new object on every call. Nothing is cached here.
        return ViewModelFactory.createViewModel();
    }
}

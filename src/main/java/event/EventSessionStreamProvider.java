package event;

import com.fenletor.nanfung.model.EventSession;

public final class EventSessionStreamProvider implements m9.a_2 {

    public final m9.a_2<d6.d_2<EventSession>>relayProvider;

    public EventSessionStreamProvider(final m9.a_2<d6.d_2<EventSession>>eventSessionRelay){
        this.relayProvider=eventSessionRelay;
    }
    
    @Override
    public Object get() {
        // Each get wraps the relay in a new d9.h_2. Only the component's DoubleCheck limits this
        // to one.
        final d6.d_2<EventSession> relay=relayProvider.get();
        return new d9.h_2<>(relay);
    }
}

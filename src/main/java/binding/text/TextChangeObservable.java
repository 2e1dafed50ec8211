package binding.text;

import c6.b_2;

import q8.h_2;
import q8.k_2;

public abstract class TextChangeObservable<T> extends h_2<T> {
    /**
     * Attaches a text watcher to the observed view and emits its current text first.
     *
     * @param observer The {@link k_2} to receive events.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final void i(k_2<? super T> observer) {
        // Works only when the concrete subclass is b_2; any other subclass fails here with
        // ClassCastException.
        b_2 outerInstance = (b_2) this;
        b_2.a_2 listener = new b_2.a_2(outerInstance.h, (k_2) observer);
        // The observer gets the listener before the watcher is attached. The current text is
        // emitted only after attaching.
        observer.c(listener);
        outerInstance.h.addTextChangedListener(listener);
        observer.d((T) outerInstance.h.getText());
    }
}

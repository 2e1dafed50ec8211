package ticket.form;

import io.reactivex.functions.Consumer;

/**
 * Stateless, so the single shared INSTANCE can be reused by any subscriber.
 */
public final class ListConsumer implements Consumer {
    public static final ListConsumer INSTANCE = new ListConsumer();

    @Override
    public final void accept(Object obj) {
        // The emitted list itself is ignored.
    }
}

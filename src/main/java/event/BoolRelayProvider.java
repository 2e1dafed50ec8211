package event;

public final class BoolRelayProvider
    implements m9.a_2 {
    public static final BoolRelayProvider INSTANCE = new BoolRelayProvider();

    @Override public Object get() {
        // A new relay is built on every call. Sharing depends on the caller's DoubleCheck.
        return new d6.b_2<>().l();
    }
}

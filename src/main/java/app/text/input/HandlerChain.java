package app.text.input;

/** Forwards each call to all of the given handlers in order. */
public final class HandlerChain implements T0.i {
    public final T0.i[] handlers;

    public HandlerChain(T0.i[] handlers) {
        this.handlers = handlers;
    }

    @Override
    public final void a(H2.e_2 message) {
        // Handlers run in array order; an exception from one skips the rest.
        for (T0.i handler : handlers) {
            handler.a(message);
        }
    }
}

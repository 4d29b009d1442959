/*
 * Lets a Kotlin callback be registered where an a_2 listener is expected: each call forwards the
 * raw argument array and the stored callback to a static SocketHandlerImpl helper.
 */
package ir.telmeVan.core.socket;

import kotlin.jvm.functions.Function1;

import m5.a_2;

public final class SocketFunctionListener implements a_2 {
    public final int kind;

    public final Function1 callback;

    public SocketFunctionListener(Function1 function1, int i) {
        this.kind = i;
        this.callback = function1;
    }

    @Override
    public final void call(Object[] objArr) {
        // Kind 0 uses dispatchToCallback, and every other value uses invokeOnCallback.
        switch (this.kind) {
            case 0:
                SocketHandlerImpl.dispatchToCallback(this.callback, objArr);
                break;
            default:
                SocketHandlerImpl.invokeOnCallback(this.callback, objArr);
                break;
        }
    }
}

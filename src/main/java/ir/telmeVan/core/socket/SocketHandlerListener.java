/*
 * Routes a_2 listener calls back into one SocketHandlerImpl instance: kind 0 sends the argument
 * array to onConnectCallback, and any other kind sends it to onDisconnectCallback, both with the
 * stored handler.
 */
package ir.telmeVan.core.socket;

import m5.a_2;

public final class SocketHandlerListener implements a_2 {
    public final int kind;

    public final SocketHandlerImpl handler;

    public SocketHandlerListener(SocketHandlerImpl socketHandlerImpl, int i) {
        this.kind = i;
        this.handler = socketHandlerImpl;
    }

    @Override
    public final void call(Object[] objArr) {
        switch (this.kind) {
            case 0:
                SocketHandlerImpl.onConnectCallback(this.handler, objArr);
                break;
            default:
                SocketHandlerImpl.onDisconnectCallback(this.handler, objArr);
                break;
        }
    }
}

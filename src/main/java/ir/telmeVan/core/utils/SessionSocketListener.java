/*
 * Connects socket listener calls to session handling: every call passes the stored B_2 value, the
 * SessionManager and the raw argument array to an ExtensionsKt helper.
 */
package ir.telmeVan.core.utils;

import ir.telmeVan.core.session.SessionManager;

import m5.a_2;

import z7.B_2;

public final class SessionSocketListener implements a_2 {
    public final int kind;
    /**
     * Although it is named socket, this field holds the constructor's coroutineScope argument.
     */
    public final B_2 socket;
    public final SessionManager sessionManager;

    public SessionSocketListener(B_2 coroutineScope, SessionManager sessionManager, int i) {
        this.kind = i;
        this.socket = coroutineScope;
        this.sessionManager = sessionManager;
    }

    @Override
    public final void call(Object[] objArr) {
        // Kind 0 goes to handleSessionEvent, and any other kind goes to handleSessionError.
        switch (this.kind) {
            case 0:
                ExtensionsKt.handleSessionEvent(this.socket, this.sessionManager, objArr);
                break;
            default:
                ExtensionsKt.handleSessionError(this.socket, this.sessionManager, objArr);
                break;
        }
    }
}

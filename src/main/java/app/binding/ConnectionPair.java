/*
 * Immutable pairing of a j_2 socket with a ButtonClickHandler listener, both fixed at
 * construction.
 */
package app.binding;

import g7.j_2;

public final class ConnectionPair {
    public final j_2 socket;
    public final ButtonClickHandler listener;

    public ConnectionPair(j_2 socket, ButtonClickHandler listener){
        this.socket = socket;
        this.listener = listener;
    }
}

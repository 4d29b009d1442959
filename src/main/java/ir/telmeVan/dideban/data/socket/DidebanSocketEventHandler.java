/*
 * Adapts DidebanRoomHandler's socket event handlers to one-argument functions, each receiving the
 * event's arguments cast to Object[] along with the stored handler.
 */
package ir.telmeVan.dideban.data.socket;

import kotlin.jvm.functions.Function1;

public final class DidebanSocketEventHandler implements Function1 {
    public final int kind;
    public final DidebanRoomHandler mdidebanRoomHandler;

    public DidebanSocketEventHandler(DidebanRoomHandler didebanRoomHandler, int i) {
        this.kind = i;
        this.mdidebanRoomHandler = didebanRoomHandler;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds 0 and 1 handle dynamic and static stock payloads, 2 handles init-clear, and any
        // other value, including values above 3, handles init-dideban. A non-array argument throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return DidebanRoomHandler$initializeEvents$2$1.handleDynamicStocks(this.mdidebanRoomHandler, (Object[]) obj);
            case 1:
                return DidebanRoomHandler$initializeEvents$2$1.handleStaticStocks(this.mdidebanRoomHandler, (Object[]) obj);
            case 2:
                return DidebanRoomHandler.handleInitClear(this.mdidebanRoomHandler, (Object[]) obj);
            default:
                return DidebanRoomHandler.handleInitDideban(this.mdidebanRoomHandler, (Object[]) obj);
        }
    }
}

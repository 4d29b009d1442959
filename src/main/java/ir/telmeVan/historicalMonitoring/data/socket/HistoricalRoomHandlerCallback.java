/*
 * Wraps a HistoricalRoomHandler as a one-argument callback that receives an Object[] of event
 * arguments and passes it, with the handler, to either onClearDataEvent (kind 0) or
 * onHistoricalDataEvent (any other kind).
 */
package ir.telmeVan.historicalmonitoring.data.socket;

import kotlin.jvm.functions.Function1;

public final class HistoricalRoomHandlerCallback implements Function1 {
    public final HistoricalRoomHandler handler;
    // Selects which lambda body invoke() runs.
    public final int kindIndex;

    public HistoricalRoomHandlerCallback(HistoricalRoomHandler historicalRoomHandler, int kindIndex) {
        this.kindIndex = kindIndex;
        this.handler = historicalRoomHandler;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kindIndex) {
            case 0:
                return HistoricalRoomHandler.onClearDataEvent(this.handler, (Object[]) p0);
            default:
                return HistoricalRoomHandler.onHistoricalDataEvent(this.handler, (Object[]) p0);
        }
    }
}

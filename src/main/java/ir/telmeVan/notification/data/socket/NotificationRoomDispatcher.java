/*
 * Adapts one socket event listener to Kotlin's one-argument function interface. Each instance
 * pairs a NotificationRoomHandler with an integer kind, and invoke() forwards the listener's
 * argument array, together with that handler, to the static handler method the kind selects. One
 * class thus serves sixteen different targets, which differ only by the number passed to the
 * constructor.
 */
package ir.telmeVan.notification.data.socket;

import kotlin.jvm.functions.Function1;

public final class NotificationRoomDispatcher implements Function1 {
    /**
     * Passed as the first argument to every target, so all dispatchers built with the same handler
     * act on that one instance.
     */
    public final NotificationRoomHandler handler;
    // Selects which socket event listener invoke() runs.
    public final int kind;
    @Override
        public final Object invoke(Object args) {
            // A non-null argument that is not an Object array fails the cast with
            // ClassCastException before any target runs.
            switch (kind) {
                case 0: return NotificationRoomHandler$initializeEvents$3$1.onEvent(this.handler, (Object[]) args);
                case 1: return NotificationRoomHandler.onRoomEvent1(this.handler, (Object[]) args);
                case 2: return NotificationRoomHandler.onRoomEvent2(this.handler, (Object[]) args);
                case 3: return NotificationRoomHandler.onRoomEvent3(this.handler, (Object[]) args);
                case 4: return NotificationRoomHandler.onRoomEvent4(this.handler, (Object[]) args);
                case 5: return NotificationRoomHandler.onRoomEvent5(this.handler, (Object[]) args);
                case 6: return NotificationRoomHandler.onRoomEvent6(this.handler, (Object[]) args);
                case 7: return NotificationRoomHandler.onRoomEvent7(this.handler, (Object[]) args);
                case 8: return NotificationRoomHandler.onRoomEvent8(this.handler, (Object[]) args);
                case 9: return NotificationRoomHandler.onRoomEvent9(this.handler, (Object[]) args);
                case 10: return NotificationRoomHandler.onRoomEvent10(this.handler, (Object[]) args);
                case 11: return NotificationRoomHandler.onRoomEvent11(this.handler, (Object[]) args);
                case 12: return NotificationRoomHandler.onRoomEvent12(this.handler, (Object[]) args);
                case 13: return NotificationRoomHandler.onRoomEvent13(this.handler, (Object[]) args);
                case 14: return NotificationRoomHandler.onRoomEvent14(this.handler, (Object[]) args);
                // Any kind outside 0 to 14, negative values included, lands here, so a wrong
                // constructor number goes to onRoomEvent15 without any error.
                default: return NotificationRoomHandler.onRoomEvent15(this.handler, (Object[]) args);
            }
}

public NotificationRoomDispatcher(NotificationRoomHandler handler, int i) {
        this.handler = handler;
        this.kind = i;
    }
}

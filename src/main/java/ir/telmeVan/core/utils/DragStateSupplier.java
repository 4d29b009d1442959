package ir.telmeVan.core.utils;

import f6.a_2;

import ir.telmeVan.core.models.DeaggableListState;

/**
 * No-argument callbacks that finish a drag on one DeaggableListState: kind 0 calls
 * dragInterruptAction and any other kind calls dragEndAction, so the same state object serves both
 * an interrupted and a completed drag.
 */
public final class DragStateSupplier implements a_2 {
    public final int kind;
    public final DeaggableListState state;

    public DragStateSupplier(DeaggableListState deaggableListState, int i) {
        this.kind = i;
        this.state = deaggableListState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return UiExtensionsKt$dragContainer$1.dragInterruptAction(this.state);
            default:
                return UiExtensionsKt$dragContainer$1.dragEndAction(this.state);
        }
    }
}

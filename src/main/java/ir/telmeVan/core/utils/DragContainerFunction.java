/*
 * Serves two unrelated one-argument callbacks from one class, with state typed as Object so it can
 * hold either a DeaggableListState or a T_2.
 */
package ir.telmeVan.core.utils;

import C0.S_2;
import C0.T_2;

import ir.telmeVan.core.models.DeaggableListState;

import kotlin.jvm.functions.Function1;

import l0.c_2;

public final class DragContainerFunction implements Function1 {
    public final int kind;
    public final Object state;

    public DragContainerFunction(Object obj, int i) {
        this.kind = i;
        this.state = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kind 0 hands the c_2 argument to dragStartAction on the list state; any other kind calls
        // verticalPlace with the S_2 argument, so state must then be a T_2.
        switch (this.kind) {
            case 0:
                return UiExtensionsKt$dragContainer$1.dragStartAction((DeaggableListState) this.state, (c_2) obj);
            default:
                return UiExtensionsKt.verticalPlace((T_2) this.state, (S_2) obj);
        }
    }
}

/*
 * Feeds each drag update into the list state: invoke casts its first argument to q_2 and its
 * second to c_2, then passes both with the stored DeaggableListState to dragUpdateAction.
 */
package ir.telmeVan.core.utils;

import f6.m_2;

import ir.telmeVan.core.models.DeaggableListState;

import l0.c_2;

import y0.q_2;

public final class DragStateMerger implements m_2 {
    public final DeaggableListState state;

    public DragStateMerger(DeaggableListState deaggableListState) {
        this.state = deaggableListState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 dragOffset = (q_2) obj;
        return UiExtensionsKt$dragContainer$1.dragUpdateAction(this.state, dragOffset, (c_2) obj2);
    }
}

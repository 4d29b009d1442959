/*
 * Deferred action taking no arguments: invoke() picks one of three static helpers by the variant
 * number and hands each the stored callback and the stored target, cast to the type that branch
 * expects.
 */
package ir.telmeVan.notification.presentation.components;

import ir.telmeVan.core.models.watchList.Stock;
import ir.telmeVan.notification.data.local.entity.NotificationCategoryEntity;

import T.c0_2;

import f6.a_2;

import kotlin.jvm.functions.Function1;

public final class ClickAction implements a_2 {
    public final int variant;
    public final Function1 callback;
    public final Object target;

    public ClickAction(int i, Object value, Function1 onSuccess) {
        this.variant = i;
        this.callback = onSuccess;
        // The target is held as Object and cast only when invoke() runs, so a variant paired with
        // the wrong target type fails with ClassCastException at invoke time, not at construction.
        this.target = value;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return AddStockBottomSheetKt$AddStockBottomSheet$3$1$4.removeStock(this.callback, (Stock) this.target);
            case 1:
                return FiltersBottomSheetKt$FiltersBottomSheet$1.submitCategoryId(this.callback, (NotificationCategoryEntity) this.target);
            default:
                return NotificationTopBarKt$NotificationTopBar$2$1$2.onQueryCleared(this.callback, (c0_2) this.target);
        }
    }
}

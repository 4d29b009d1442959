/*
 * Holds a data object, a Function1 and a third object, then on invoke() passes them to one of two
 * static helpers. Each constructor fixes the variant: the List constructor sets 0 and the
 * VersionInfo constructor sets 1. The default branch therefore only ever sees objects stored by
 * the second constructor, where holder is cast back to a_2 and data to VersionInfo.
 */
package ir.telmeVan.notification.presentation.components;

import ir.telmeVan.core.models.VersionInfo;

import T.c0_2;

import f6.a_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DeferredSheetAction implements a_2 {
    public final int variant;
    public final Object data;
    public final Function1 callback;
    public final Object holder;

    public DeferredSheetAction(List onComplete, Function1 item, c0_2 state) {
        this.variant = 0;
        this.data = onComplete;
        this.callback = item;
        this.holder = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                c0_2 state = (c0_2) this.holder;
                return FiltersBottomSheetKt$FiltersBottomSheet$1$4$1$1$1.categorySizeLimitAction((List) this.data, state, this.callback);
            default:
                a_2 block = (a_2) this.holder;
                VersionInfo success = (VersionInfo) this.data;
                Function1 onSuccess = this.callback;
                // onUpdateClick takes the callback first, then the version, then the holder, which
                // is a different order from the fields' declaration order.
                return UpgradeBottomSheetKt$UpgradeBottomSheet$1.onUpdateClick(onSuccess, success, block);
        }
    }

    public DeferredSheetAction(Function1 success, VersionInfo block, a_2 onComplete) {
        this.variant = 1;
        this.callback = success;
        this.data = block;
        this.holder = onComplete;
    }
}

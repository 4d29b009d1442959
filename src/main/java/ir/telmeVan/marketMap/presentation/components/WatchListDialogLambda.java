/*
 * Captures a watch-list dialog's values as a Function1. A single later call forwards all of them,
 * plus the argument cast to z.p_2, to WatchListDialogKt$WatchListDialog$1.addWatchListItems. The
 * class adds no logic of its own and only fixes the argument order for that call.
 */
package ir.telmeVan.marketMap.presentation.components;

import f6.a_2;

import ir.telmeVan.core.models.ErrorType;
import ir.telmeVan.core.models.watchList.WatchListItem;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class WatchListDialogLambda implements Function1 {
    public final a_2 firstAction;
    public final List items;
    public final Function1 callback;
    public final WatchListItem watchListItem;
    public final boolean firstFlag;
    public final ErrorType errorType;
    public final a_2 secondAction;
    public final boolean secondFlag;

    public WatchListDialogLambda(a_2 firstAction, List items, Function1 callback, WatchListItem watchListItem, boolean firstFlag, ErrorType errorType, a_2 secondAction, boolean secondFlag) {
        this.firstAction = firstAction;
        this.items = items;
        this.callback = callback;
        this.watchListItem = watchListItem;
        this.firstFlag = firstFlag;
        this.errorType = errorType;
        this.secondAction = secondAction;
        this.secondFlag = secondFlag;
    }

    @Override
    public final Object invoke(Object arg) {
        // The call order differs from the field order: items comes first, the two flags follow
        // secondAction, and errorType sits just before the cast argument.
        return WatchListDialogKt$WatchListDialog$1.addWatchListItems(this.items, this.firstAction, this.watchListItem, this.callback, this.secondAction, this.firstFlag, this.secondFlag, this.errorType, (z.p_2) arg);
    }
}

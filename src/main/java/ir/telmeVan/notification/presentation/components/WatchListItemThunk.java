/*
 * Defers an action on one WatchListItem through a stored function. Kind 0 is the item click on the
 * watch list, kind 1 the edit action in the settings sheet, and any other kind the delete action
 * there.
 */
package ir.telmeVan.notification.presentation.components;

import f6.a_2;

import ir.telmeVan.core.models.watchList.WatchListItem;

import kotlin.jvm.functions.Function1;

public final class WatchListItemThunk implements a_2 {
    public final Function1 function;
    public final WatchListItem item;
    // Selects which lambda invoke() runs.
    public final int kind;
    @Override
        public final Object invoke() {
            switch (kind) {
                case 0: return NotificaionWatchListKt$NotificationWatchList$1$2$1.onItemClick(function, item);
                case 1: return WatchListSettingBottomSheetKt.onEditClick(function, item);
                // An out-of-range kind reaches onDeleteClick rather than failing.
                default: return WatchListSettingBottomSheetKt.onDeleteClick(function, item);
            }
}

public WatchListItemThunk(Function1 function1, WatchListItem watchListItem, int i) {
        this.function = function1;
        this.item = watchListItem;
        this.kind = i;
    }

}

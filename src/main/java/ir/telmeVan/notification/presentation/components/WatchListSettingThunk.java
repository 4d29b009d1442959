/*
 * Defers a watch list settings action whose single captured value changes type by kind: kind 0
 * expects a Function1 and any other kind expects a WatchListSetting.
 */
package ir.telmeVan.notification.presentation.components;

import f6.a_2;

import ir.telmeVan.notification.model.WatchListSetting;

import kotlin.jvm.functions.Function1;

public final class WatchListSettingThunk implements a_2 {
    /**
     * Typed Object and cast only on invocation, so a value of the wrong type for the kind throws
     * ClassCastException then, not at construction.
     */
    public final Object value;
    // Selects which lambda invoke() runs.
    public final int kind;
    @Override
        public final Object invoke() {
            switch (kind) {
                case 0: return NotificaionWatchListKt$NotificationWatchList$1$1$4.onSettingsClick((Function1) value);
                default: return WatchListSettingBottomSheetKt$WatchListSettingBottomSheet$1.onSettingClick((WatchListSetting) value);
            }
}

public WatchListSettingThunk(Object obj, int i) {
        this.value = obj;
        this.kind = i;
    }

}

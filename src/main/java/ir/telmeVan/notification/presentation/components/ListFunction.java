/*
 * Wraps a single captured value and a one-argument target selected by kind. The value is typed
 * Object and is cast per kind: it is a state holder for kinds 0 and 1 and a List for any other
 * kind, so it must match the kind given.
 */
package ir.telmeVan.notification.presentation.components;

import java.util.List;

import kotlin.jvm.functions.Function1;

import C0.r_2;
import T.c0_2;
import z.p_2;

public final class ListFunction implements Function1 {
    public final Object value;
    // Selects which lambda invoke() runs.
    public final int kind;
    @Override
        public final Object invoke(Object arg) {
            switch (kind) {
                case 0: return AddStockBottomSheetKt$AddStockBottomSheet$3.onFieldStateChange((c0_2) this.value, (r_2) arg);
                case 1: return EditWatchListDialogKt$EditWatchListDialog$2.onNameChange((c0_2) this.value, (String) arg);
                default: return NotificationTechnicalStrategiesKt.strategyItems((List) this.value, (p_2) arg);
            }
}

public ListFunction(Object obj, int i) {
        this.value = obj;
        this.kind = i;
    }

}

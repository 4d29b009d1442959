/*
 * Single-argument Kotlin function that routes a changed value to one of four static helpers,
 * chosen by the variant fixed at construction. Both handler and target are stored as Object and
 * cast again in each branch. For variants 0 to 2 the handler is cast to Function1, but the default
 * branch casts it to b_2. The same fields therefore carry objects of different types depending on
 * the variant.
 */
package ir.telmeVan.notification.presentation.components;

import C0.r_2;

import ui.unit.b_2;

import T.c0_2;

import ir.telmeVan.notification.data.local.entity.NotificationCategoryEntity;
import ir.telmeVan.notification.data.local.entity.NotificationSettingsEntity;

import kotlin.jvm.functions.Function1;

public final class EntityChangeHandler implements Function1 {
    public final Object handler;
    public final int variant;
    public final Object target;

    public EntityChangeHandler(int i, Object onScopeChanged, Object obj) {
        this.variant = i;
        this.handler = onScopeChanged;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        NotificationSettingsEntity entity;
        // The argument type depends on the variant: Boolean for 0, String for 1 and 2, and r_2 for
        // any other value. A mismatched type raises ClassCastException, and a null Boolean fails
        // on unboxing.
        switch (this.variant) {
            case 0:
                boolean boolValue = ((Boolean) obj).booleanValue();
                entity = (NotificationSettingsEntity) this.target;
                return ExtraFilterBottomSheetsKt$ExtaFilterBottomSheet$2.settingChanged((Function1) this.handler, entity, boolValue);
            case 1:
                String result = (String) obj;
                return FiltersBottomSheetKt$FiltersBottomSheet$1.copyCategoryWithTitle((Function1) this.handler, (NotificationCategoryEntity) this.target, result);
            case 2:
                String title = (String) obj;
                return NotificationTopBarKt$NotificationTopBar$2$1$2.onQueryChanged((Function1) this.handler, (c0_2) this.target, title);
            default:
                r_2 layoutResult = (r_2) obj;
                return MarketReportTableItemKt.updateSizeState((b_2) this.handler, (c0_2) this.target, layoutResult);
        }
    }
}

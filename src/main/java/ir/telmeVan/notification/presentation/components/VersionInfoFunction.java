/*
 * Supplies list content for the upgrade sheet from one captured VersionInfo. When invoked with the
 * builder's receiver, kind 0 calls versionItems and any other kind calls versionTagItems.
 */
package ir.telmeVan.notification.presentation.components;

import ir.telmeVan.core.models.VersionInfo;

import kotlin.jvm.functions.Function1;

import z.p_2;

public final class VersionInfoFunction implements Function1 {
    public final VersionInfo info;
    // Selects which content invoke() adds to the scope.
    public final int kind;
    @Override
        public final Object invoke(Object arg) {
            switch (kind) {
                case 0: return UpgradeBottomSheetKt$UpgradeBottomSheet$1.versionItems(this.info, (p_2) arg);
                default: return UpgradeBottomSheetKt$UpgradeBottomSheet$1$1$1$2.versionTagItems(this.info, (p_2) arg);
            }
}

public VersionInfoFunction(VersionInfo versionInfo, int i) {
        this.info = versionInfo;
        this.kind = i;
    }

}

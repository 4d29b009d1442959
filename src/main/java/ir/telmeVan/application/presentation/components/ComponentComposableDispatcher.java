/*
 * Routes a recomposition call to one of five composable functions in other screens, chosen by the
 * kind fixed at construction. Every call reuses the captured content and changed value unchanged,
 * while the composer and the second int come from the caller each time.
 */
package ir.telmeVan.application.presentation.components;

import ir.telmeVan.application.presentation.intro.IntroScreenKt;
import ir.telmeVan.dideban.presentation.components.LinkPopupKt;
import ir.telmeVan.login.presentation.components.AppRuleDialogKt;
import ir.telmeVan.notification.presentation.components.FreeAccountBottomSheetKt;

/**
 * Recomposition lambda that re-invokes one of several composables with the captured content, selected by {@code kind}.
 */
public final class ComponentComposableDispatcher implements f6.m_2 {
    public final int kind;
    public final f6.a_2 content;
    public final int changed;

    /**
     * The parameter order differs from the field order because changed comes first, so call sites
     * must pass (changed, kind, content).
     */
    public ComponentComposableDispatcher(int changed, int kind, f6.a_2 content) {
        this.kind = kind;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        int kind = this.kind;
        T.m_2 composer = (T.m_2) rawComposer;
        int intValue = (Integer) rawChanged;
        // Kinds 0 to 3 pick fixed targets, and any other kind, including negative values, falls
        // through to the free-account bottom sheet. Unboxing rawChanged throws
        // NullPointerException if it is null.
        switch (kind) {
            case 0:
                return LogoutButtonKt.updateLogoutButton(content, changed, composer, intValue);
            case 1:
                return IntroScreenKt.callIntroScreen(content, changed, composer, intValue);
            case 2:
                return LinkPopupKt.invokeLinkPopup(content, changed, composer, intValue);
            case 3:
                return AppRuleDialogKt.invokeAppRuleDialog(content, changed, composer, intValue);
            default:
                return FreeAccountBottomSheetKt.invokeFreeAccountBottomSheet(content, changed, composer, intValue);
        }
    }
}

package ir.telmeVan.application.presentation.components;

/**
 * Kind 0 forwards action to the header click handler, and any other kind forwards it to the logout
 * click handler.
 */
public final class ProfileLogoutAction implements f6.a_2 {
    public final int kind;
    public final f6.a_2 action;

    public ProfileLogoutAction(int kind, f6.a_2 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return DrawerProfileContentKt$DrawerProfileContent$1.invokeHeaderClick(action);
            default:
                return LogoutButtonKt.onLogoutClick(action);
        }
    }
}

/*
 * Holds one source object and, on the no-argument invoke of f6.a_2, either finishes a BaseActivity
 * or builds an error-message effect from a Resource.
 */
package ir.telmeVan.login.presentation.ui;

import ir.telmeVan.core.base.BaseActivity;
import ir.telmeVan.core.models.Resource;

public final class ResourceErrorEffect implements f6.a_2 {
    public final int kind;
    public final Object source;

    public ResourceErrorEffect(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // kind 0 casts source to BaseActivity, and any other kind casts it to Resource. A mismatch
        // throws ClassCastException here.
        return switch (this.kind) {
            case 0 -> LoginScreenKt$LoginScreen$1.finishActivity((BaseActivity) this.source);
            default -> LoginViewModel$handleSignResponse$2.errorMessageEffect((Resource)this.source);
        };
    }
}

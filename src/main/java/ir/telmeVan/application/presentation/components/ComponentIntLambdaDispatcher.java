/*
 * Forwards a single argument to one of eight static helpers of the main navigation content, chosen
 * by kind. Nothing is captured, so instances with the same kind behave alike, and the type the
 * argument must have depends on the kind.
 */
package ir.telmeVan.application.presentation.components;

import kotlin.jvm.functions.Function1;

import r.h_2;

/**
 * Capture-free single-argument lambda of the main navigation content, selected by {@code kind}.
 */
public final class ComponentIntLambdaDispatcher implements Function1 {
    public final int kind;

    public ComponentIntLambdaDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // Kinds 0, 1 and 6 and the default expect an Integer, while kinds 2 to 5 expect an h_2. A
        // mismatch throws ClassCastException at the cast, before the helper runs, and any kind
        // below 0 or above 6 takes the default branch.
        switch (kind) {
            case 0:
                return MainNavigationContentKt$MainNavigationContent$3.intValueForKind0((Integer) value);
            case 1:
                return MainNavigationContentKt$MainNavigationContent$3.intValueForKind1((Integer) value);
            case 2:
                return MainNavigationContentKt$MainNavigationContent$3.scopeValueForKind2((h_2) value);
            case 3:
                return MainNavigationContentKt$MainNavigationContent$3.scopeValueForKind3((h_2) value);
            case 4:
                return MainNavigationContentKt$MainNavigationContent$3.scopeValueForKind4((h_2) value);
            case 5:
                return MainNavigationContentKt$MainNavigationContent$3.scopeValueForKind5((h_2) value);
            case 6:
                return MainNavigationContentKt$MainNavigationContent$3.intValueForKind6((Integer) value);
            default:
                return MainNavigationContentKt$MainNavigationContent$3.intValueForDefaultKind((Integer) value);
        }
    }
}

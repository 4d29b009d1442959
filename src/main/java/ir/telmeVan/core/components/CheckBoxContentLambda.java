/*
 * Stores the arguments of one of two composable calls, either a custom check box or pending-order
 * content, and replays them when invoked with a T.m_2 and an int. Each constructor hard-codes its
 * kind, so the stored payload and extra always match the casts of the branch that kind selects.
 * Kind 0 holds a String payload and an o extra, while kind 1 holds a UiState payload and a
 * Function1 extra.
 */
package ir.telmeVan.core.components;

import f0.o;

import ir.telmeVan.core.models.UiState;

import ir.telmeVan.subscription.presentation.components.PendingOrderContentKt;

import kotlin.jvm.functions.Function1;

public final class CheckBoxContentLambda implements f6.m_2 {

    public final int kind;
    public final o modifier;
    /**
     * Holds a String for kind 0 and a UiState for kind 1, and invoke casts it back according to
     * kind.
     */
    public final Object payload;

    public final Function1 callback;
    /**
     * Typed Object because it is an o for the check box and a second Function1 for the
     * pending-order content.
     */
    public final Object extra;

    public final boolean enabled;

    public final int flagsA;
    public final int flagsB;

    /**
     * Constructor for CustomCheckBoxKt.recomposeCustomCheckBox.
     */
    public CheckBoxContentLambda(String payload, o modifier, o extra, boolean enabled, Function1 callback, int flagsA, int flagsB) {
        kind = 0;

        this.payload = payload;
        this.modifier = modifier;
        this.extra = extra;
        this.enabled = enabled;
        this.callback = callback;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    /**
     * Constructor for PendingOrderContentKt.updatePendingOrderContent.
     */
    public CheckBoxContentLambda(o modifier, UiState payload, Function1 callback, Function1 extra, boolean enabled, int flagsA, int flagsB) {

        kind = 1;
        this.modifier = modifier;
        this.payload = payload;
        this.callback = callback;
        this.extra = extra;
        this.enabled = enabled;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public Object invoke(Object parameter1, Object parameter2) {
        switch (kind) {
            case 0:
                T.m_2 composer = (T.m_2) parameter1;
                int changed = (Integer) parameter2;

                return CustomCheckBoxKt.recomposeCustomCheckBox(
                        (String) payload,
                        modifier,
                        (o) extra,
                        enabled,
                        callback,
                        flagsA,
                        flagsB,
                        composer,
                        changed
                );

            // Reached only by kind 1, since the two constructors set no other kind.
            default:
                T.m_2 c3 = (T.m_2) parameter1;
                int ch3 = (Integer) parameter2;

                return PendingOrderContentKt.updatePendingOrderContent(
                        modifier,
                        (UiState) payload,
                        callback,
                        (Function1) extra,
                        enabled,
                        flagsA,
                        flagsB,
                        c3,
                        ch3
                );

        }
    }

}

/*
 * Captures every argument a button composable needs and replays them when invoked with two
 * parameters. Those parameters are cast to T.m_2 and unboxed to an int, then forwarded after the
 * stored values. The kind field chooses among three ButtonsKt targets. Because onValueChange,
 * firstUser and secondUser are stored as Object, each branch casts them back to the types its kind
 * expects. The stored values and the kind must therefore agree, or invoke throws
 * ClassCastException.
 */
package ir.telmeVan.core.components;

import Q.k0_2;

import f0.o;

import ir.telmeVan.core.models.user.UserType;

import kotlin.jvm.functions.Function1;

public final class ButtonLambda implements f6.m_2 {
    public final o modifier;

    public final String title;

    public final boolean enabled;

    public final Object onValueChange;
    public final Object firstUser;
    public final Object secondUser;

    public final long seed;

    public final int flagsA;
    public final int flagsB;
    public final int kind;


    /**
     * In this constructor the caller supplies kind. Kind 1 expects firstUser to be an r0.b_2, and
     * any value other than 0 or 1 expects an s0.g_2. Both of those kinds expect onValueChange to
     * be a k0_2 and secondUser an f6.a_2.
     */
    public ButtonLambda(o modifier, k0_2 onValueChange, Object firstUser, String title, f6.a_2 secondUser, boolean enabled, long seed, int flagsA, int flagsB, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.onValueChange = onValueChange;
        this.firstUser = firstUser;
        this.title = title;
        this.secondUser = secondUser;
        this.enabled = enabled;
        this.seed = seed;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    /**
     * Constructor for ButtonsKt.switchLockTextButtonScope.
     */
    public ButtonLambda(o modifier, String title, boolean enabled, Function1 onValueChange, UserType firstUser, UserType secondUser, long seed, int flagsA, int flagsB) {
        // Fixes kind 0 so that the typed Function1 and UserType arguments line up with the casts
        // in the first branch of invoke.
        kind = 0;
        this.modifier = modifier;
        this.title = title;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.firstUser = firstUser;
        this.secondUser = secondUser;
        this.seed = seed;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public Object invoke(Object parameter1, Object parameter2) {

        switch (kind) {
            case 0:
                T.m_2 composer = (T.m_2) parameter1;
                // Unboxing parameter2 throws NullPointerException if it is null, and the same
                // holds in every branch.
                int changed = (Integer) parameter2;
                return ButtonsKt.switchLockTextButtonScope(
                        modifier,
                        title,
                        enabled,
                        (Function1) onValueChange,
                        (UserType) firstUser,
                        (UserType) secondUser,
                        seed,
                        flagsA,
                        flagsB,
                        composer,
                        changed
                );

            case 1:
                T.m_2 composer2 = (T.m_2) parameter1;
                int changed2 = (Integer) parameter2;
                return ButtonsKt.simpleIconButtonPainterScope(
                        modifier,
                        (k0_2) onValueChange,
                        ((r0.b_2) firstUser),
                        title,
                        (f6.a_2) secondUser,
                        enabled,
                        seed,
                        flagsA,
                        flagsB,
                        composer2,
                        changed2
                );

            default:
                T.m_2 composer3 = (T.m_2) parameter1;
                int changed3 = (Integer) parameter2;
                return ButtonsKt.simpleIconButtonScope(
                        modifier,
                        (k0_2) onValueChange,
                        ((s0.g_2) firstUser),
                        title,
                        (f6.a_2) secondUser,
                        enabled,
                        seed,
                        flagsA,
                        flagsB,
                        composer3,
                        changed3
                );
        }


    }

}

/*
 * Acts as a one-argument callback over two stored objects, routed by kind. Kinds 0 and 1 receive a
 * b0_2 value and pass it, with a d1_2 state and an f6.a_2 block, to the custom or password text
 * field done action. Any other kind receives a C0.r_2 size and passes it, with an a1.b_2 state and
 * a c0_2 key, to ProgressBarKt.onSizeChanged.
 */
package ir.telmeVan.core.components;

import F0.d1_2;

import G.b0_2;

import T.c0_2;

import kotlin.jvm.functions.Function1;

// One-argument callback for text field actions and progress bar sizing, chosen by kind.
public final class TextFieldLambda implements Function1 {
    public final int kind;
    public final Object state;
    public final Object content;

    /**
     * The caller must store state and content with the types the chosen kind casts back: d1_2 and
     * f6.a_2 for kinds 0 and 1, or a1.b_2 and c0_2 otherwise.
     */
    public TextFieldLambda(int kind, Object state, Object content) {
        this.kind = kind;
        this.state = state;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0: {
                b0_2 value = (b0_2) p0;
                d1_2 state = (d1_2) this.state;
                f6.a_2 block = (f6.a_2) this.content;
                // Each helper takes the stored values first and the incoming argument last.
                return TextFieldsKt.customDoneAction(state, block, value);
            }
            case 1: {
                b0_2 value = (b0_2) p0;
                d1_2 state = (d1_2) this.state;
                f6.a_2 block = (f6.a_2) this.content;
                return TextFieldsKt.passwordDoneAction(state, block, value);
            }
            default: {
                C0.r_2 size = (C0.r_2) p0;
                a1.b_2 state = (a1.b_2) this.state;
                c0_2 key = (c0_2) this.content;
                return ProgressBarKt.onSizeChanged(state, key, size);
            }
        }
    }
}

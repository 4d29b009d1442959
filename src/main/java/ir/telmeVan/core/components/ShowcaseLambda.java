/*
 * Holds five untyped values, a modifier and three flag ints, and replays them into one of two
 * composable calls when invoked with a T.m_2 and an int. A single constructor takes kind as its
 * last argument, so nothing ties the stored values to the branch. The caller must pass values that
 * fit the casts of the kind it chooses.
 */
package ir.telmeVan.core.components;

import f0.o;

import m0.X_2;

import ir.telmeVan.notification.presentation.components.NotificationShowcaseItemsKt;

public final class ShowcaseLambda implements f6.m_2 {

    public final Object first;
    public final o modifier;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public final int flagsA;
    public final int flagsB;
    public final int flagsC;


    public final int kind;


    public ShowcaseLambda(Object first, o modifier, Object second, Object third, Object fourth, Object fifth, int flagsA, int flagsB, int flagsC, int kind) {
        this.first = first;
        this.modifier = modifier;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
        this.flagsC = flagsC;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object parameter1, Object parameter2) {

        // Kind 0 expects first as a String, second as an f6.a_2, third as an X_2, fourth as a
        // Q.y_2 and fifth as an N0.L. Any other kind expects a ShowcaseScope, two o values and two
        // Numbers. A mismatch throws ClassCastException.
        switch (kind) {
            case 0:
                T.m_2 composer = (T.m_2) parameter1;
                int changed = (Integer) parameter2;

                return ButtonsKt.simpleTextButtonScope(
                        (String) first,
                        modifier,
                        (f6.a_2) second,
                        (X_2) third,
                        (Q.y_2) fourth,
                        (N0.L) fifth,
                        flagsA,
                        flagsB,
                        flagsC,
                        composer,
                        changed
                );

            default:
                T.m_2 c = (T.m_2) parameter1;
                int ch = (Integer) parameter2;
                return NotificationShowcaseItemsKt.invokeWeightedLabel(
                        (ShowcaseScope) first,
                        modifier,
                        (o) second,
                        (o) third,
                        (Number) fourth,
                        (Number) fifth,
                        flagsA,
                        flagsB,
                        flagsC,
                        c,
                        ch
                );

        }


    }

}

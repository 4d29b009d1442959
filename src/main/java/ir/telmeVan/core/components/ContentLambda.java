/*
 * Replays one of four composable calls with arguments captured at construction: a switch text
 * button, a carousel slider, a chip or a pull-to-refresh container. Invoke receives a T.m_2 and a
 * boxed int and forwards them as the last two arguments. Each constructor fixes kind and uses a
 * different parameter order, so the argument types alone decide which overload, and therefore
 * which target, runs. The payload is stored as Object and content as R5.c_2, and each branch casts
 * them back to the types its constructor accepted.
 */
package ir.telmeVan.core.components;

import f0.o;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ContentLambda implements f6.m_2 {


    public final int kind;
    public final o modifier;

    /**
     * Holds a String for kind 0, a List for kind 1, and an f6.a_2 for kinds 2 and 3.
     */
    public final Object payload;

    public final boolean enabled;

    /**
     * Every constructor stores its content argument here, whether it is a Function1, an f6.n_2 or
     * an f6.m_2. Invoke must cast to the same type the matching constructor took.
     */
    public final R5.c_2 content;
    public final int flagsA;
    public final int flagsB;


    // kind 0
    public ContentLambda(o modifier, String payload, boolean enabled, Function1 content, int flagsA, int flagsB) {
        kind = 0;
        this.modifier = modifier;
        this.payload = payload;
        this.enabled = enabled;
        this.content = content;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    // kind 1
    public ContentLambda(o modifier, List payload, f6.n_2 content, boolean enabled, int flagsA, int flagsB) {
        kind = 1;
        this.modifier = modifier;
        this.payload = payload;
        this.content = content;
        this.enabled = enabled;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    // kind 2
    public ContentLambda(boolean enabled, o modifier, f6.a_2 payload, f6.m_2 content, int flagsA, int flagsB) {
        kind = 2;
        this.enabled = enabled;
        this.modifier = modifier;
        this.payload = payload;
        this.content = content;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    // kind 3
    public ContentLambda(f6.a_2 payload, boolean enabled, o modifier, f6.n_2 content, int flagsA, int flagsB) {
        kind = 3;
        this.payload = payload;
        this.enabled = enabled;
        this.modifier = modifier;
        this.content = content;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public Object invoke(Object parameter1, Object parameter2) {

        switch (kind) {
            case 0:
                T.m_2 composer = (T.m_2) parameter1;
                int changed = (Integer) parameter2;

                return ButtonsKt.switchTextButtonScope(
                        modifier,
                        (String) payload,
                        enabled,
                        (Function1) content,
                        flagsA,
                        flagsB,
                        composer,
                        changed
                );
            // Kind 1 hands over the List payload unchanged, so an empty or null list reaches
            // carouselSliderContent as it is.
            case 1:
                T.m_2 c3 = (T.m_2) parameter1;
                int ch3 = (Integer) parameter2;
                return CarouselSliderKt.carouselSliderContent(
                        modifier,
                        (List) payload,
                        (f6.n_2) content,
                        enabled,
                        flagsA,
                        flagsB,
                        c3,
                        ch3
                );

            case 2:

                T.m_2 c2 = (T.m_2) parameter1;
                int ch2 = (Integer) parameter2;

                return ChipKt.invokeChip(
                        enabled,
                        modifier,
                        (f6.a_2) payload,
                        (f6.m_2) content,
                        flagsA,
                        flagsB,
                        c2,
                        ch2
                );
            // Only kind 3 reaches here, because no constructor sets a value above 3.
            default:
                T.m_2 c = (T.m_2) parameter1;
                int ch = (Integer) parameter2;

                return PullToRefreshKt.callPullToRefresh(
                        (f6.a_2) payload,
                        enabled,
                        modifier,
                        (f6.n_2) content,
                        flagsA,
                        flagsB,
                        c,
                        ch
                );
        }


    }

}

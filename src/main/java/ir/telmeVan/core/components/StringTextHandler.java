/*
 * Acts as a one-argument callback holding an int index and one stored object. Kinds 0 and 1 treat
 * the argument as new text and pass it, together with the index and a stored Function1, to the
 * custom or password text-changed handler. Any other kind treats the argument as an m0.F_2 and the
 * stored object as I_2 carousel state, and applies the page layer for page index.
 */
package ir.telmeVan.core.components;

import C.I_2;

import kotlin.jvm.functions.Function1;

// One-argument callback for text changes and carousel page layers, chosen by kind.
public final class StringTextHandler implements Function1 {
    public final int kind;
    public final int index;
    public final Object onChange;

    /**
     * Note the parameter order: index comes before kind. This constructor is the only one that can
     * produce kinds 0 and 1.
     */
    public StringTextHandler(int index, int kind, Function1 onChange) {
        this.kind = kind;
        this.index = index;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            case 0: {
                Function1 onChange1 = (Function1) onChange;
                String text = (String) p0;
                return TextFieldsKt.onCustomTextChanged(index, text, onChange1);
            }
            case 1: {
                Function1 onChange1 = (Function1) onChange;
                String text = (String) p0;
                return TextFieldsKt.onPasswordTextChanged(index, text, onChange1);
            }
            default: {
                // The argument supplies the m0.F_2 value for the layer, while the page number
                // comes from index and not from the argument.
                m0.F_2 page = (m0.F_2) p0;
                I_2 state = (I_2) onChange;
                int page1 = index;
                return CarouselSliderKt$CarouselSlider$1$1.pageGraphicsLayer(state, page1, page);
            }
        }
    }

    /**
     * Fixes kind to 2. The carousel state is stored in onChange, which the default branch casts to
     * I_2.
     */
    public StringTextHandler(I_2 onChange, int index) {
        this.kind = 2;
        this.onChange = onChange;
        this.index = index;
    }
}

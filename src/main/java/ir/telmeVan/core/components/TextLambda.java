/*
 * Carries HTML text and its size, color and style into one of two view callbacks. Kind 0 receives
 * a Context and creates the view, while any other kind receives an existing TextView and binds the
 * same values to it. Both paths read the same fields, so a created view and a later rebound one
 * get identical settings.
 */
package ir.telmeVan.core.components;

import android.content.Context;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

public final class TextLambda implements Function1 {
    public final String text;
    public final float size;
    public final long color;
    public final int style;
    public final int kind;

    public TextLambda( String text, float size,long color,int style, int kind) {

        this.kind = kind;
        this.text = text;
        this.size = size;
        this.color = color;
        this.style = style;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 0:
                Context context = (Context) value;
                return TextsKt.createHtmlTextView(
                        text,
                        size,
                        color,
                        style,
                        context
                );
            default:

                TextView textView = (TextView) value;
                return TextsKt.bindHtmlToTextView(
                        text,
                        size,
                        color,
                        style,
                        textView
                );
        }

    }


}

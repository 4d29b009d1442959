/*
 * Wraps one stored function. For each incoming value, it calls one of four component helpers with
 * that function and the value cast to the type the chosen kind expects.
 */
package ir.telmeVan.core.components;

import kotlin.jvm.functions.Function1;

// Forwards a value to one of several component callbacks, selected by kind.
public final class CallbackDispatcher implements Function1 {
    public final Function1 function;
    public final int kind;

    public CallbackDispatcher(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public Object invoke(Object value) {
        // Kinds 0 to 2 unbox value as a Boolean, so null throws NullPointerException. Any other
        // kind treats value as a String and passes it before the function, reversing the argument
        // order of the other branches.
        switch (kind) {
            case 0:
                {
                    boolean checked = (Boolean) value;
                    return ButtonsKt.invokeLockCallback(function, checked);
                }

            case 1:
                {
                    boolean checked = (Boolean) value;
                    return ButtonsKt.invokeSwitchCallback(function, checked);
                }

            case 2:
                {
                    boolean checked = (Boolean) value;
                    return CustomCheckBoxKt.notifyCheckedChange(function, checked);
                }

            default:
                return TextFieldsKt.onSearchQueryChanged((String) value, function);
        }
    }
}

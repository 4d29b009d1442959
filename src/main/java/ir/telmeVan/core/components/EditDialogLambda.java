/*
 * Replays either the edit-category dialog or a row radio group with stored arguments when invoked
 * with a T.m_2 and an int. The first constructor sets kind 0 and keeps two f6.a_2 actions and a
 * String label. The second sets kind 1 and keeps a List, an untyped second value and an f6.n_2
 * under the same Object fields.
 */
package ir.telmeVan.core.components;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class EditDialogLambda implements f6.m_2 {

    public final int kind;



    public final Object first;
    public final Function1 callback;
    public final Object second;
    public final Object label;
    public final int flags;

    public EditDialogLambda(f6.a_2 first, Function1 callback, f6.a_2 second, String label, int flags) {
        kind = 0;
        this.first = first;
        this.callback = callback;
        this.second = second;
        this.label = label;
        this.flags = flags;
    }


    public EditDialogLambda(List first, Function1 callback, Object second, f6.n_2 label, int flags) {
        kind = 1;

        this.first = first;
        this.callback = callback;
        this.second = second;
        this.label = label;
        this.flags = flags;


    }

    @Override
    public Object invoke(Object parameter1, Object parameter2) {
        switch (kind) {
            case 0:
                T.m_2 c = (T.m_2) parameter1;
                int ch = (Integer) parameter2;
                return EditCategoryDialogKt.EditCategoryDialogUpdate((f6.a_2) first, callback, (f6.a_2) second, (String) label, flags, c, ch);

            default:
                T.m_2 composer = (T.m_2) parameter1;
                int changed = (Integer) parameter2;


                // The untyped second value is passed to rowRadioGroupUpdate before the callback,
                // which differs from the order the constructor takes them in.
                return RadioGroupKt.rowRadioGroupUpdate((List) first, second, callback, (f6.n_2) label, flags, composer, changed);
        }

    }

}

/*
 * Orders two objects in one of seven ways chosen by kind: strings case-insensitively, natural
 * order, name-based orders through f_2.l, a null-tolerant compare, and a multi-key order on n_2
 * entries.
 */
package app.sort;

import E6.o;

import androidx.recyclerview.widget.RecyclerView;

import b3.n_2;

import f8.g_2;

import h5.f_2;

import java.lang.reflect.Method;
import java.util.Comparator;

import p6.W_2;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                int result = String.CASE_INSENSITIVE_ORDER.compare((String)object, (String)object2);
                // When two strings differ only in case, such as "a" and "A", the case-insensitive
                // compare gives 0 and f_2.l decides the order instead.
                return result == 0 ? f_2.l((String)object, (String)object2) : result;
            }
            case 1: {
                return ((Comparable)object).compareTo((Comparable)object2);
            }
            case 2: {
                n_2 task = (n_2)object;
                n_2 otherTask = (n_2)object2;
                RecyclerView view = task.d;
                // Entries without a view sort last
                if ((view == null) != (otherTask.d == null)) {
                    return view == null ? 1 : -1;
                }
                // When both views are present or both are absent, entries with a set to true come
                // first.
                boolean flag = task.a;
                if (flag != otherTask.a) {
                    return flag ? -1 : 1;
                }
                // A larger b sorts earlier: with b of 5 against 3, the result is 3 - 5 = -2, so
                // the first entry goes ahead.
                int firstDiff = otherTask.b - task.b;
                if (firstDiff != 0) {
                    return firstDiff;
                }
                // The final tie-break puts the smaller c first.
                return task.c - otherTask.c;
            }
            case 3: {
                return f_2.l(((g_2)object).a, ((g_2)object2).a);
            }
            case 4: {
                return f_2.l(((Method)object).getName(), ((Method)object2).getName());
            }
            case 5: {
                return f_2.l(((W_2)(m6.n_2)object).getName(), ((W_2)(m6.n_2)object2).getName());
            }
            case 6: {
                Integer result = v6.o.b((o)object, (o)object2);
                // A null result from v6.o.b counts as equal.
                return result == null ? 0 : result.intValue();
            }
            default: {
                // Any kind outside 0 to 6 throws the exception that g7.a_2.g builds from the first
                // argument.
                throw g7.a_2.g(object);
            }
        }
    }

    /**
     * Copies only the kind, so the new comparator orders exactly as the given one does.
     */
    public SortComparator(SortComparator comparator) {
        // Takes the kind of the given comparator.
        this.kind = comparator.kind;
    }
}

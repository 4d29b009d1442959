/*
 * Either builds list content for a radio group laid out as a column or a row, or handles an OTP
 * value change. invoke passes captured objects and an int along with its single argument. The
 * meaning of the four generic object slots depends on which constructor ran.
 */
package ir.telmeVan.core.components;

import T.c0_2;

import T0.z_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Several lambdas merged into one class; classId selects which body invoke runs.
public final class RadioGroupOtpHandler implements Function1 {
    public final int classId;
    /**
     * For classId 0 and 1 this int is passed after the content lambda; for classId 2 it is passed
     * first to onOtpValueChanged.
     */
    public final int count;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Fixes classId 2 and stores the OTP callbacks and state in first to fourth, in the order the
     * default branch forwards them.
     */
    public RadioGroupOtpHandler(int i, f6.m_2 function2, k0.f_2 focusRequester, f6.a_2 blockProvider, c0_2 stateHolder) {
        this.classId = 2;
        this.count = i;
        this.first = function2;
        this.second = focusRequester;
        this.third = blockProvider;
        this.fourth = stateHolder;
    }

    /**
     * The caller picks classId. Only 0 for the column and 1 for the row read the slots in this
     * layout.
     */
    public RadioGroupOtpHandler(List list, Function1 function1, Object obj, f6.n_2 composableContent, int i, int i2) {
        this.classId = i2;
        this.first = list;
        this.second = function1;
        this.third = obj;
        this.fourth = composableContent;
        this.count = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Cases 0 and 1 use the same argument order and differ only in the target, column or row,
        // and both cast invoke's argument to z.p_2. The OTP branch casts it to z_2 instead.
        switch (this.classId) {
            case 0:
                return RadioGroupKt.columnLazyColumnContent((List) this.first, (Function1) this.second, this.third, (f6.n_2) this.fourth, this.count, (z.p_2) obj);
            case 1:
                return RadioGroupKt.rowLazyRowContent((List) this.first, (Function1) this.second, this.third, (f6.n_2) this.fourth, this.count, (z.p_2) obj);
            default:
                return TextFieldsKt$OtpTextField$1.onOtpValueChanged(this.count, (f6.m_2) this.first, (k0.f_2) this.second, (f6.a_2) this.third, (c0_2) this.fourth, (z_2) obj);
        }
    }
}

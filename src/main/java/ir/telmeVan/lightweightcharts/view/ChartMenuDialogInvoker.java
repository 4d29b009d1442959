package ir.telmeVan.lightweightcharts.view;

import f6.m_2;

import java.util.List;

/**
 * Holds either a String or a List in the shared text field, and the constructor overload used
 * fixes which one. invoke later casts text back to match.
 */
public final class ChartMenuDialogInvoker implements m_2 {
    public final int kind;
    public final f6.a_2 supplier;
    public final Object text;
    public final int index;

    /**
     * Taking a String always yields kind 0, so the (String) cast in invoke cannot fail for
     * instances built here.
     */
    public ChartMenuDialogInvoker(f6.a_2 supplier, String text, int index) {
        this.kind = 0;
        this.supplier = supplier;
        this.text = text;
        this.index = index;
    }

    /**
     * Taking a List always yields kind 1. The parameter order differs from the String overload,
     * and that difference is what lets Java pick this constructor.
     */
    public ChartMenuDialogInvoker(List text, f6.a_2 supplier, int index) {
        this.kind = 1;
        this.text = text;
        this.supplier = supplier;
        this.index = index;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Example: new ChartMenuDialogInvoker(list, s, 2) has kind 1 and calls
        // invokeChartMenuPopUp(list, s, 2, p0, p1).
        return switch (this.kind) {
            case 0 -> ChartDescriptionBottomSheetKt.invokeChartDescriptionBottomSheet(this.supplier, (String)this.text, this.index, (T.m_2)p0, (Integer)p1);
            default -> ChartMenuKt.invokeChartMenuPopUp((List)this.text, this.supplier, this.index, (T.m_2)p0, (Integer)p1);
        };
    }
}

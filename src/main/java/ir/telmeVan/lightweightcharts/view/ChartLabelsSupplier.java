/*
 * Wraps an f6.a_2 so that its no-argument invoke forwards it to a labels-click or menu click
 * handler, chosen by kind. Unlike its neighbours, the constructor takes kind first.
 */
package ir.telmeVan.lightweightcharts.view;

public final class ChartLabelsSupplier implements f6.a_2 {
    public final int kind;
    public final f6.a_2 supplier;

    public ChartLabelsSupplier(int kind, f6.a_2 supplier) {
        this.kind = kind;
        this.supplier = supplier;
    }

    @Override
    public final Object invoke() {
        return switch (this.kind) {
            case 0 -> ChartLabelsKt.invokeLabelsClick(this.supplier);
            default -> ChartMenuKt.invokeOnClick(this.supplier);
        };
    }
}

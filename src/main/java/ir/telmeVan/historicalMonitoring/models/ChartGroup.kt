/*
 * Lists the chart groups, each constant carrying its display label.
 */
package ir.telmeVan.historicalmonitoring.models

enum class ChartGroup(val label: String) {
    BAZAR("بازار"),
    FIXED_INCOME("درآمد ثابت"),
    SANDOGH("صندوق های کالایی"),
    SHAKHES("شاخص"),
}

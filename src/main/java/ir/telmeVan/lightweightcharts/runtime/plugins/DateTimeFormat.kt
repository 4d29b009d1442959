/*
 * Three choices selecting date, time, or combined output for time formatting.
 */
package ir.telmeVan.lightweightcharts.runtime.plugins

enum class DateTimeFormat {
    DATE,
    TIME,
    DATE_TIME
}

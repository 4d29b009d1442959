/*
 * Pairs a locale string with a DateTimeFormat for the time formatter.
 */
package ir.telmeVan.lightweightcharts.runtime.plugins

data class TimeFormatterParams(val locale: String, val dateTimeFormat: DateTimeFormat)

/*
 * Holds the template string PriceFormatter passes as its plugin configuration.
 */
package ir.telmeVan.lightweightcharts.runtime.plugins

data class FormatterParams(val template: String)

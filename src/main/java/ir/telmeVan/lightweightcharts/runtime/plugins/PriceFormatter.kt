/*
 * Configures the priceFormatter script plugin with a template, wrapped in FormatterParams.
 */
package ir.telmeVan.lightweightcharts.runtime.plugins

class PriceFormatter(template: String) :
    Plugin(
        name = "priceFormatter",
        file = "scripts/plugins/price-formatter/main.js",
        configurationParams = FormatterParams(template)
    )

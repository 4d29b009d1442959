/*
 * Configures the timeFormatter script plugin with a locale and DateTimeFormat via
 * TimeFormatterParams.
 */
package ir.telmeVan.lightweightcharts.runtime.plugins

class TimeFormatter(locale: String, dateTimeFormat: DateTimeFormat) :
    Plugin(
        name = "timeFormatter",
        file = "scripts/plugins/time-formatter/main.js",
        configurationParams = TimeFormatterParams(locale, dateTimeFormat)
    )

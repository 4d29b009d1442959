/*
 * Holds the script string that Eval hands to its plugin configuration.
 */
package ir.telmeVan.lightweightcharts.runtime.plugins

data class EvalParams(val f: String)

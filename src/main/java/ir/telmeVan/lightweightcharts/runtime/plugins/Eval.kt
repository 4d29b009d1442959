/*
 * Packages a script string as the evalPlugin, passed in EvalParams.
 */
package ir.telmeVan.lightweightcharts.runtime.plugins

class Eval(val function: String) :
    Plugin(
        name = "evalPlugin",
        file = "scripts/plugins/eval-plugin/main.js",
        configurationParams = EvalParams(function)
    )

/*
 * Lists two modes, ENABLE and DISABLE, with no fields or behavior.
 */
package ir.telmeVan.lightweightcharts.models

enum class CacheMode {
    ENABLE,DISABLE;
}

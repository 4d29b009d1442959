/*
 * Describes a plugin by random UUID, name, script path and optional configuration.
 */
package ir.telmeVan.lightweightcharts.runtime.plugins

import java.util.UUID

open class Plugin(
    val uuid: String = UUID.randomUUID().toString(), val name: String,
    val file: String, val configurationParams: Any? = null
)

/*
 * Like FeaturePermissions, but adds a second string-to-AccessLevel map, CHART_RASAD_JADVAL.
 */
package ir.telmeVan.core.models.user

data class RasaPermissions(
    val accessLevels: Map<String, AccessLevel>,
    val CHART_RASAD_JADVAL: Map<String, AccessLevel>
)

/*
 * Bundles seven permission sets: RASAD as RasaPermissions, and the other six as
 * FeaturePermissions.
 */
package ir.telmeVan.core.models.user

data class Permissions(
    val RASAD: RasaPermissions,
    val HISTORICAL_CHART: FeaturePermissions,
    val RASAD_NEMAD: FeaturePermissions,
    val NOTIFICATIONS: FeaturePermissions,
    val DIDEBAN: FeaturePermissions,
    val TECHNICAL: FeaturePermissions,
    val ONLINE_TRADE: FeaturePermissions
)

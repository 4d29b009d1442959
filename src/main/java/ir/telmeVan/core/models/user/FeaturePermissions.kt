/*
 * Wraps a single map from string keys to AccessLevel values.
 */
package ir.telmeVan.core.models.user

data class FeaturePermissions(
    val accessLevels: Map<String, AccessLevel>
)

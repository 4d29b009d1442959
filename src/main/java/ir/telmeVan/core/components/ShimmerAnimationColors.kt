/*
 * Supplies two light-gray shimmer ramps of five stops each, rising to a peak alpha in the middle
 * and falling back symmetrically.
 */
package ir.telmeVan.core.components

import androidx.compose.ui.graphics.Color

object ShimmerAnimationColors {
    /**
     * Custom getters build a fresh list on every read; alphas run 0.3, 0.5, 0.7, 0.5, 0.3.
     */
    val imageColours: List<Color>
        get() {
            val base = Color.LightGray
            return listOf(
                base.copy(alpha = 0.3f),
                base.copy(alpha = 0.5f),
                base.copy(alpha = 0.7f),
                base.copy(alpha = 0.5f),
                base.copy(alpha = 0.3f)
            )
        }
    /**
     * Each stop is 0.2 fainter than the image ramp, peaking at 0.5.
     */
    val textColours: List<Color>
        get() {
            val base = Color.LightGray
            return listOf(
                base.copy(alpha = 0.1f),
                base.copy(alpha = 0.3f),
                base.copy(alpha = 0.5f),
                base.copy(alpha = 0.3f),
                base.copy(alpha = 0.1f)
            )
        }
}

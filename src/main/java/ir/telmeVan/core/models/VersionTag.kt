/*
 * Labels a release change with a display string resource and a Compose color; IMPROVEMENT uses an
 * inline ARGB literal rather than a theme color.
 */
package ir.telmeVan.core.models

import androidx.compose.ui.graphics.Color
import ir.telmeVan.core.R
import ir.telmeVan.core.theme.greenColor
import ir.telmeVan.core.theme.redColor

enum class VersionTag(val textRes: Int, val color: Color) {
    NEW_FEATURE(R.string.new_feature, greenColor),
    IMPROVEMENT(R.string.performance, Color(0xFF24A4F2)),
    FIX_BUG(R.string.fix_bugs, redColor)
}

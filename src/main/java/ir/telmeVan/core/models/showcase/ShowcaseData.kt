/*
 * Pairs an integer size and an offset position with an optional ShowcaseMsg, which is null when
 * absent.
 */
package ir.telmeVan.core.models.showcase

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

data class ShowcaseData(val size: IntSize, val position: Offset, val message: ShowcaseMsg? = null,)

/*
 * Holds two drag-handle lambdas for Material 3 bottom sheets, typed as composable lambdas so
 * either can be handed to a sheet's drag-handle slot. The file-level opt-in covers the
 * experimental BottomSheetDefaults API.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package ir.telmeVan.core.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

/** Default bottom sheet drag handle on a full-width surface-coloured strip. */
internal val SurfaceDragHandle: @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface, RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        // Both the strip and the handle itself get the surface background, so the area around the
        // default handle is painted in the surface colour.
        BottomSheetDefaults.DragHandle(
            modifier = Modifier.background(MaterialTheme.colorScheme.surface, RectangleShape)
        )
    }
}

/** Slim 56x4 dp drag bar centred in a 24 dp high surface-coloured strip. */
internal val CompactDragHandle: @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface, RectangleShape)
            .height(24.dp),
        contentAlignment = Alignment.Center
    ) {
        // The bar's ends are rounded by the theme's large shape, and the 24 dp strip leaves 10 dp
        // above and below the 4 dp bar.
        Box(
            modifier = Modifier
                .width(56.dp)
                .height(4.dp)
                .background(MaterialTheme.colorScheme.outlineVariant, MaterialTheme.shapes.large)
        )
    }
}

/*
 * Renders an overflow icon button that opens a pop-up of the given chart menu items. Whether the
 * pop-up is shown is kept in local remembered state.
 */
package ir.telmeVan.lightweightcharts.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ir.telmeVan.core.R
import ir.telmeVan.core.components.SimpleIconButton
import ir.telmeVan.lightweightcharts.models.ChartMenuItem
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert

@Composable
fun ChartMenuIcon(
    modifier: Modifier = Modifier,
    menuItems: List<ChartMenuItem> = listOf(),
) {
    // Because this flag is remembered, it survives recomposition, but it resets to false when the
    // composable leaves composition.
    var showMenu by remember { mutableStateOf(false) }
    SimpleIconButton(
        modifier = modifier,
        icon = Icons.Filled.MoreVert,
        contentDescription = stringResource(R.string.chart_menu),
        onClick = { showMenu = true }
    )
    if (showMenu)
        // The pop-up's dismiss callback clears the flag, which removes the pop-up on the next
        // recomposition.
        ChartMenuPopUp(menuItems) { showMenu = false }
}

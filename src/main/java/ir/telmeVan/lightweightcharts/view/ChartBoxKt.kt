/*
 * Shows the chart area for a user. When a ready chart view is supplied, it is embedded as an
 * Android view. Otherwise a centered lock image and lock text for the user type are shown in the
 * same space. ChartShimmer is a separate full-size placeholder with small vertical padding and
 * rounded clipping.
 */
package ir.telmeVan.lightweightcharts.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidView
import ir.telmeVan.core.components.LockImage
import ir.telmeVan.core.components.ShimmerContainer
import ir.telmeVan.core.models.user.UserType
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.utils.CoreUtils

@Composable
fun ChartBox(
    modifier: Modifier = Modifier,
    chartAccess: UserType,
    view: ChartsView?,
) {
    // A null view is what selects the locked state, and chartAccess is read only in that branch.
    if (view != null)
        // The factory hands back the caller's existing instance, so AndroidView hosts that view
        // rather than building a new one.
        AndroidView({ view }, modifier)
    else
        LockBox(modifier, chartAccess)
}

@Composable
fun ChartShimmer() {
    ShimmerContainer(
        modifier = Modifier
            .fillMaxSize()
            .padding(vertical = AppTheme.dimensions.paddingSmall)
            .clip(MaterialTheme.shapes.small)
    )
}

@Composable
private fun LockBox(
    modifier: Modifier = Modifier,
    type: UserType,
) {
    Column(
        modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LockImage(type)
        Text(
            text = CoreUtils.lockText(type),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelMedium
        )
    }
}

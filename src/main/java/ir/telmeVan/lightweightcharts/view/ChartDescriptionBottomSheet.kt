/*
 * Holds a composable lambda that shows the localized description string as a Material 3 text
 * label.
 */
package ir.telmeVan.lightweightcharts.view

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ir.telmeVan.core.R

val ChartDescriptionLabel: @Composable () -> Unit = {
    Text(text = stringResource(R.string.description))
}

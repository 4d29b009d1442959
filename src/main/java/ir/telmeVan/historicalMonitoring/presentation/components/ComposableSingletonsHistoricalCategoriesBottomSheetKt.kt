/*
 * Holds fixed composable lambdas as single shared instances: one shows the localized choose-chart
 * title, and the other draws nothing.
 */
package ir.telmeVan.historicalmonitoring.presentation.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ir.telmeVan.core.R

object ComposableSingletonsHistoricalCategoriesBottomSheetKt {
    /**
     * Takes no parameters, so one instance can serve every caller.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.choose_chart),
        )
    }

    // Empty slot content
    internal val `lambda-2`: @Composable () -> Unit = {
    }
}

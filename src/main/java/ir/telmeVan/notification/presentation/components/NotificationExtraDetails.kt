/*
 * Builds a bordered block of rows from the notification's content, each row a label followed by
 * one or three centred values. Four of the rows are attached to steps of the scope's guided tour
 * through showcase. Values are formatted with toLocale. Only valZ and volShen are null-checked;
 * the six kaf and top values are passed to toLocale directly. The week, month and year header
 * lines up with the rows beneath it because every row uses the same weights.
 */
package ir.telmeVan.notification.presentation.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ir.telmeVan.core.R
import ir.telmeVan.core.components.ShowcaseScope
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.utils.defaultShowCaseMessage
import ir.telmeVan.core.utils.toLocale
import ir.telmeVan.notification.model.notification.Notification

/**
 * The figures of the details sheet besides the table: today's volume against the company and the
 * float (tour steps 1 and 2), and the distance from the week's, month's and year's floor and
 * ceiling (steps 3 and 4). A missing value shows "-".
 */
@Composable
fun NotificationExtraDetails(scope: ShowcaseScope, notification: Notification) = with(scope) {
    val content = notification.content
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, MaterialTheme.colorScheme.outlineVariant, MaterialTheme.shapes.medium)
            .padding(AppTheme.dimensions.paddingSmall),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingExtraSmall)
    ) {
        // The label joins two resource strings with a space, the measure and then the percent
        // abbreviation.
        ExtraRow(
            Modifier.showcase(1, defaultShowCaseMessage(stringResource(R.string.notification_volume_per_company_guide))),
            stringResource(R.string.volume_per_company) + " " + stringResource(R.string.percentage_abv),
            listOf(content.valZ?.toLocale() ?: "-")
        )
        ExtraRow(
            Modifier.showcase(2, defaultShowCaseMessage(stringResource(R.string.notification_volume_per_shen_guide))),
            stringResource(R.string.volume_per_shen) + " " + stringResource(R.string.percentage_abv),
            listOf(content.volShen?.toLocale() ?: "-")
        )
        // Header row with no tour step. Its three labels sit over the values below: week over kaf5
        // and top5, month over kaf22 and top22, year over kaf360 and top360.
        ExtraRow(
            Modifier,
            stringResource(R.string.percentage_abv),
            listOf(stringResource(R.string.week), stringResource(R.string.month), stringResource(R.string.year))
        )
        ExtraRow(
            Modifier.showcase(3, defaultShowCaseMessage(stringResource(R.string.notification_kaf_guide))),
            stringResource(R.string.distance_from) + " " + stringResource(R.string.kaf),
            listOf(content.kaf5.toLocale(), content.kaf22.toLocale(), content.kaf360.toLocale())
        )
        ExtraRow(
            Modifier.showcase(4, defaultShowCaseMessage(stringResource(R.string.notification_current_price_guide))),
            stringResource(R.string.distance_from) + " " + stringResource(R.string.saghf),
            listOf(content.top5.toLocale(), content.top22.toLocale(), content.top360.toLocale())
        )
    }
}

/**
 * The label takes weight 2 and each value weight 1. With one value the label gets two thirds of
 * the width; with three values it gets two fifths and each value one fifth. Rows with the same
 * number of values therefore align their columns.
 */
@Composable
private fun ExtraRow(modifier: Modifier, label: String, values: List<String>) {
    Row(modifier.fillMaxWidth()) {
        Text(
            text = label,
            modifier = Modifier.weight(2f),
            style = MaterialTheme.typography.labelSmall
        )
        values.forEach {
            Text(
                text = it,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelSmall
            )
        }
    }
}

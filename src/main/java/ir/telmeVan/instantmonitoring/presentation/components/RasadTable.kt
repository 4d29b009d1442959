/*
 * Renders a titled card listing a Table's rows, each pairing a label with a value taken from the
 * latest Rasad reading. The title comes first and can serve as a showcase target for the guide.
 * Below it, each table item gets one wrapping row. Values are formatted through toLocale, and a
 * dash stands in when no reading is available.
 */
package ir.telmeVan.instantmonitoring.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import ir.telmeVan.core.R
import ir.telmeVan.core.components.ShowcaseScope
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.utils.defaultShowCaseMessage
import ir.telmeVan.core.utils.toLocale
import ir.telmeVan.instantmonitoring.model.Rasad
import ir.telmeVan.instantmonitoring.model.Table

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ShowcaseScope.RasadTable(
    modifier: Modifier = Modifier,
    showcaseId: Int,
    table: Table,
    lastData: Rasad?,
    showGuide: Boolean = false
) {
    // The first padding lies outside the surface background and acts as a margin around the card.
    // The second lies inside it, keeping content away from the rounded edge. Dropping or swapping
    // one changes which area is coloured.
    Column(modifier = modifier
        .padding(
            horizontal = AppTheme.dimensions.paddingExtraSmall,
            vertical = AppTheme.dimensions.paddingSmall
        )
        .background(
            color = MaterialTheme.colorScheme.surface,
            shape = MaterialTheme.shapes.small
        )
        .padding(
            horizontal = AppTheme.dimensions.paddingExtraSmall,
            vertical = AppTheme.dimensions.paddingSmall
        )) {


        Box(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            Text(
                modifier = Modifier
                    .let {
                        // The showcase modifier is attached only when showGuide is true, so only
                        // the table chosen to host the guide highlights its title; otherwise the
                        // modifier passes through unchanged.
                        if (showGuide)
                            it.showcase(
                                showcaseId,
                                defaultShowCaseMessage(stringResource(R.string.instant_table_guide))
                            )
                        else
                            it
                    },
                text = table.title,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineSmall
            )
        }
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center
        ) {

            // Rows follow the order of table.items; an empty list leaves only the title.
            table.items.forEach {
                // FlowRow lets label and value wrap onto separate lines when they do not fit
                // together, while SpaceBetween pushes them to opposite edges when they do.
                FlowRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = AppTheme.dimensions.paddingSmall,
                            vertical = AppTheme.dimensions.paddingExtraSmall
                        ),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalArrangement = Arrangement.Center
                ) {
                    Text(
                        text = it.label,
                        color = MaterialTheme.colorScheme.outlineVariant,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.labelSmall
                    )
                    // weight(1f) gives the value all width left after the label, and TextAlign.End
                    // keeps it flush right. If lastData is null, let is skipped, the chain yields
                    // null and the Elvis operator shows a dash; otherwise the item's valueSelector
                    // picks its field from the reading and toLocale formats it.
                    Text(
                        modifier = Modifier
                            .weight(1f),
                        text = lastData?.let { data ->
                            it.valueSelector(data)
                        }?.toLocale() ?: "-",
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.End,
                        style = MaterialTheme.typography.labelSmall
                    )

                }
            }
        }
    }

}

/*
 * Lists plan features as clickable header rows, each with an arrow, a title and a box summing up
 * how much of the feature planRole covers, followed by a PlanFeatureItem panel that expands. The
 * caller owns the expanded state: it passes in expandedIndex, and clicks report the index back
 * through onFeatureClicked. Because only one index is passed in, at most one panel is open.
 */
package ir.telmeVan.subscription.presentation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ir.telmeVan.core.components.FillSpacer
import ir.telmeVan.core.components.VerticalSpacer
import ir.telmeVan.core.models.user.UserType
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.subscription.model.SubscriptionFeature
import ir.telmeVan.subscription.model.SubscriptionFeatureType

@Composable
fun PlanFeatureList(
    modifier: Modifier = Modifier,
    features: List<SubscriptionFeature>,
    expandedIndex: Int?,
    onFeatureClicked: (Int) -> Unit,
    planRole: UserType
) {
    Column(modifier = modifier) {
        // The position in the list serves as identity, so reordering features changes which one
        // expandedIndex opens.
        features.forEachIndexed { index, feature ->
            Row(
                modifier = Modifier
                    .padding(horizontal = AppTheme.dimensions.paddingSmall)
                    .clickable { onFeatureClicked(index) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                val featureTextStyle = MaterialTheme.typography.headlineMedium
                // An up arrow marks the row that is currently expanded.
                val dropdownIcon =
                    if (expandedIndex == index)
                        Icons.Default.KeyboardArrowUp
                    else
                        Icons.Default.KeyboardArrowDown
                Icon(imageVector = dropdownIcon, contentDescription = feature.title)
                Text(
                    text = feature.title,
                    style = featureTextStyle
                )
                FillSpacer()

                val featureTypeBox = when {
                    // With no sub features, all() is true and the box shows CONTAIN. If only some
                    // sub features have a minimum at or below planRole, the box shows SOME; if
                    // none do, NOT_CONTAIN.
                    feature.features.all { planRole >= it.minimumUserType } -> SubscriptionFeatureType.CONTAIN
                    feature.features.any { planRole >= it.minimumUserType } -> SubscriptionFeatureType.SOME
                    else -> SubscriptionFeatureType.NOT_CONTAIN
                }
                FeatureTypeBox(featureTypeBox)
            }

            val dimensions = AppTheme.dimensions
            VerticalSpacer(dimensions.marginExtraSmall)

            // Animated expansion panel
            AnimatedVisibility(
                visible = expandedIndex == index && feature.features.isNotEmpty()
            ) {
                PlanFeatureItem(feature, planRole)
            }

            // Together with the spacer above, this puts two gaps around each panel, even when it
            // is collapsed.
            VerticalSpacer(dimensions.marginExtraSmall)
        }
    }
}

package ir.telmeVan.subscription.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.telmeVan.core.components.HorizontalSpacer
import ir.telmeVan.core.components.VerticalSpacer
import ir.telmeVan.core.models.user.UserType
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.subscription.model.SubscriptionFeature
import ir.telmeVan.subscription.model.SubscriptionFeatureType
import ir.telmeVan.subscription.utils.Utils

/**
 * Shows one feature's sub features as a horizontal row of chips. Each chip is marked as included
 * or not for planRole.
 */
@Composable
fun PlanFeatureItem(
    feature: SubscriptionFeature,
    planRole: UserType,
) {
    val listState = rememberLazyListState()
    val scrollState = remember { j4.a_2() }
    // Built once from listState, so it tracks the same LazyRow that holds the chips.
    val gridScrollState = remember { q4.a_2(r4.a_2(), listState) }
    // Keyed on both states, so flingBehavior is rebuilt only when either of them changes.
    val flingBehavior = remember(scrollState, gridScrollState) {
        h4.b_2(scrollState, gridScrollState)
    }
    // The "MAIN" sub feature is not shown in the row
    val subFeatures = remember(feature) {
        // Keyed on feature, so the filter reruns only when a different feature is passed in.
        feature.features.filter { it.id != "MAIN" }
    }
    Column {
        val dimensions = AppTheme.dimensions
        LazyRow(state = listState) {
            // The end spacers are list items, so the edge padding scrolls along with the chips.
            item { HorizontalSpacer(AppTheme.dimensions.paddingSmall) }
            // لیست ساب فیچر ها
            items(
                items = subFeatures,
                key = { it.id }
            ) { item ->
                val featureType = if (planRole >= item.minimumUserType)
                    SubscriptionFeatureType.CONTAIN
                else
                    SubscriptionFeatureType.NOT_CONTAIN

                // A chip counts as included when planRole ranks at or above its minimumUserType.
                val (bgColor, icon, iconTint) = Utils.getFeatureTypeConfig(featureType)
                val dimensions = AppTheme.dimensions

                Row(
                    modifier = Modifier
                        .background(bgColor, CircleShape)
                        .padding(dimensions.paddingExtraSmall),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(item.title, color = iconTint, style = MaterialTheme.typography.labelSmall)
                    Icon(
                        imageVector = icon,
                        contentDescription = item.title,
                        tint = iconTint
                    )
                }
                HorizontalSpacer(dimensions.marginExtraSmall)
            }
            item { HorizontalSpacer(AppTheme.dimensions.paddingSmall) }
        }
        VerticalSpacer(dimensions.marginExtraSmall)
        // Drawn under the row with flingBehavior, which wraps the same listState.
        a.a_2.e(
            flingBehavior,
            Modifier
                .height(16.dp)
                .padding(horizontal = dimensions.paddingSmall)
        )
    }
}

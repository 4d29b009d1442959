/*
 * Shows one feature's sub features as a horizontal row of pills, each coloured by whether planRole
 * reaches that sub feature's minimumUserType, with a scroll bar drawn beneath it. The row and the
 * bar read the same LazyListState, so scrolling the row moves the bar's thumb.
 */
package ir.telmeVan.subscription.presentation.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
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
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.dp
import ir.telmeVan.core.components.HorizontalSpacer
import ir.telmeVan.core.components.VerticalSpacer
import ir.telmeVan.core.models.user.UserType
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.subscription.model.SubscriptionFeature
import ir.telmeVan.subscription.model.SubscriptionFeatureType
import ir.telmeVan.subscription.utils.Utils

@Composable
fun PlanFeatureItem(
    feature: SubscriptionFeature,
    planRole: UserType,
) {
    // Kept here rather than inside LazyRow so RowScrollIndicator can read the same scroll
    // position.
    val listState = rememberLazyListState()
    // The "MAIN" sub feature is not shown in the row
    val subFeatures = remember(feature) {
        // Recomputed only when feature changes. The remaining ids become LazyRow keys, so they
        // must be unique; Compose throws on a duplicate key.
        feature.features.filter { it.id != "MAIN" }
    }
    Column {
        val dimensions = AppTheme.dimensions
        LazyRow(state = listState) {
            // This spacer and the trailing one are list items too, so the indicator counts them:
            // three sub features give five items.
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

                // Unpacks three values from the shared config: the pill background, the icon and
                // the tint used for both text and icon.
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
                // Added after every pill, including the last, so the end gap is this plus the
                // trailing spacer.
                HorizontalSpacer(dimensions.marginExtraSmall)
            }
            item { HorizontalSpacer(AppTheme.dimensions.paddingSmall) }
        }
        // Uses the dimensions read at the top of the Column.
        VerticalSpacer(dimensions.marginExtraSmall)
        // Drawn under the row from the same listState.
        RowScrollIndicator(
            listState,
            Modifier
                .height(16.dp)
                .padding(horizontal = dimensions.paddingSmall)
        )
    }
}

/**
 * A thin track with a thumb that shows which part of the row is in view.
 */
@Composable
private fun RowScrollIndicator(listState: LazyListState, modifier: Modifier) {
    val trackColor = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.3f)
    val thumbColor = MaterialTheme.colorScheme.outlineVariant
    Canvas(modifier.fillMaxWidth()) {
        // Reading layoutInfo inside the draw block ties the redraw to scrolling.
        val layoutInfo = listState.layoutInfo
        // Keeps the divisions below from dividing by zero when the row is empty.
        val count = layoutInfo.totalItemsCount.coerceAtLeast(1)
        val barHeight = 4.dp.toPx()
        // Centres the 4dp bar vertically in the height the caller gives, which is 16dp here.
        val top = (size.height - barHeight) / 2
        // Both sizes are in whole items, so a partly visible item counts fully. With 5 items, 2
        // visible, first index 1 and a width of 300px, the thumb is 120px wide and starts at 60px.
        val thumbWidth = size.width * layoutInfo.visibleItemsInfo.size / count
        val thumbStart = size.width * listState.firstVisibleItemIndex / count
        drawRoundRect(trackColor, Offset(0f, top), Size(size.width, barHeight), CornerRadius(barHeight / 2))
        drawRoundRect(thumbColor, Offset(thumbStart, top), Size(thumbWidth, barHeight), CornerRadius(barHeight / 2))
    }
}

/*
 * Draws a round, colour-filled badge holding the icon for one subscription feature type, with the
 * colours and the icon looked up from Utils.
 */
package ir.telmeVan.subscription.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.subscription.model.SubscriptionFeatureType
import ir.telmeVan.subscription.utils.Utils
import androidx.compose.ui.Alignment

@Composable
fun FeatureTypeBox(type: SubscriptionFeatureType) {
    // The config is destructured by position, so its components must stay in the order background
    // colour, icon, then icon tint.
    val (color, icon, contentColor) = Utils.getFeatureTypeConfig(type = type)
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .background(color = color, shape = CircleShape)
            .padding(AppTheme.dimensions.paddingExtraSmall)
    ) {
        // The enum name doubles as the accessibility description.
        Icon(imageVector = icon, contentDescription = type.name, tint = contentColor)
    }
}

/*
 * Provides reusable Compose text pieces: HTML rendered through a platform TextView, an
 * icon-and-label row in Painter and ImageVector forms, a price followed by a currency label, and
 * text turned sideways. Each one reads its colors and typography from MaterialTheme and its
 * spacing from AppTheme.dimensions, so each must be called inside those themes.
 */
package ir.telmeVan.core.components

import android.view.View
import android.widget.TextView

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat

import ir.telmeVan.core.R
import ir.telmeVan.core.theme.AppTheme
import ir.telmeVan.core.utils.toLocale
import ir.telmeVan.core.utils.vertical

// Renders HTML through a platform TextView, since Compose Text cannot parse HTML.
@Composable
fun HtmlText(
    html: String,
    textSize: Float = 14f,
    color: Color = MaterialTheme.colorScheme.onBackground,
    fontRes: Int = R.font.dana_fa_medium
) {
    // The factory runs once to build the TextView, and update runs again on each recomposition
    // with the current arguments. Both set the same five properties, so a change to one block must
    // be made in the other too. The TextView reads textSize as sp, and VIEW_START alignment
    // follows the view's layout direction.
    AndroidView(
        factory = { context ->
            val view = TextView(context)
            view.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
            view.textSize = textSize
            view.setTextColor(color.toArgb())
            view.typeface = ResourcesCompat.getFont(context, fontRes)
            view.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            view
        },
        update = {
            it.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
            it.textSize = textSize
            it.setTextColor(color.toArgb())
            it.typeface = ResourcesCompat.getFont(it.context, fontRes)
            it.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        }
    )
}

/**
 * This overload takes no modifier, so callers cannot size or pad it. Only the ImageVector overload
 * below accepts one.
 */
@Composable
fun IconText(
    title: String,
    icon: Painter,
    onClick: (() -> Unit)? = null,
    spacing: Dp = AppTheme.dimensions.marginExtraSmall
) {
    // The row is clickable only when onClick is non-null. Otherwise it gets no click handling or
    // ripple.
    val resolvedModifier = onClick?.let { Modifier.clickable(onClick = it) } ?: Modifier
    Row(
        modifier = resolvedModifier,
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title serves as the icon's content description.
        Icon(
            painter = icon,
            contentDescription = title
        )
        Text(
            text = title,
            style = MaterialTheme.typography.labelMedium
        )
    }
}

@Composable
fun IconText(
    modifier: Modifier = Modifier,
    title: String,
    icon: ImageVector,
    onClick: (() -> Unit)? = null,
    spacing: Dp = AppTheme.dimensions.marginExtraSmall
) {
    // Here clickable is chained after the caller's modifier. If the caller passes padding, that
    // padding lies outside the click area.
    val resolvedModifier = onClick?.let { modifier.clickable(onClick = it) } ?: modifier
    Row(
        modifier = resolvedModifier,
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = icon,
            contentDescription = title,
        )
        Text(
            text = title,
            style = MaterialTheme.typography.labelMedium
        )
    }
}

/**
 * The modifier is applied to the price Text alone, not to the Row, so size or padding passed by
 * the caller affects only the number. A null fontWeight leaves the weight set by style.
 */
@Composable
fun PriceText(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.onSurface,
    style: TextStyle = MaterialTheme.typography.labelMedium,
    fontWeight: FontWeight? = FontWeight.Bold,
    price: Double,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // TextAlign.Center has a visible effect only when the modifier makes this Text wider than
        // its content.
        Text(
            text = price.toLocale(),
            color = color,
            modifier = modifier,
            fontWeight = fontWeight,
            textAlign = TextAlign.Center,
            style = style
        )

        // This puts a marginExtraSmall gap between the number and the currency label.
        HorizontalSpacer(AppTheme.dimensions.marginExtraSmall)

        // The currency label always uses labelSmall and the default color, whatever color and
        // style are passed for the price.
        Text(
            text = stringResource(R.string.toman),
            style = MaterialTheme.typography.labelSmall
        )
    }
}

@Composable
fun VerticalText(
    text: String,
    color: Color = MaterialTheme.colorScheme.onSurface,
    style: TextStyle = MaterialTheme.typography.labelMedium
) {
    // rotate(-90f) turns the text to read from bottom to top. It changes only drawing, not the
    // measured size, so the order after vertical() matters.
    Text(
        text = text,
        modifier = Modifier.vertical().rotate(-90f),
        color = color,
        style = style
    )
}

/*
 * Shows a horizontally swipeable carousel with one card per list item. The 64dp side padding lets
 * the neighbouring cards show at the edges. A graphics layer shrinks and fades each card by its
 * distance from the current scroll position. The pager state is remembered across recompositions,
 * and enabled only switches off user swiping.
 */
package ir.telmeVan.core.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import kotlin.math.absoluteValue

@Composable
fun <T> CarouselSlider(
    modifier: Modifier = Modifier,
    items: List<T>,
    itemContent: @Composable (T) -> Unit,
    enabled: Boolean = true,
) {
    // The page count is read through a lambda, so a resized list changes the page count. An empty
    // list gives zero pages, and no card is composed.
    val pagerState = rememberPagerState(pageCount = { items.size })

    Box(
        modifier = modifier.then(Modifier.fillMaxWidth()),
        contentAlignment = Alignment.Center,
    ) {
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(horizontal = 64.dp),
            userScrollEnabled = enabled
        ) { page ->

            Card(
                shape = RoundedCornerShape(8.dp),
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.surface,
                ),
                elevation = CardDefaults.cardElevation(0.dp),
                modifier = Modifier.graphicsLayer {
                    // Distance of this page from the current scroll position, in pages
                    val pageOffset = (
                            (pagerState.currentPage - page) + pagerState
                                .currentPageOffsetFraction
                            ).absoluteValue
                    // pageOffset is clamped to 0..1 before interpolating. At offset 0 the scale is
                    // 1, at 0.5 it is 0.925, and at 1 or more it stays at 0.85.
                    val scale = lerp(
                        start = 0.85f,
                        stop = 1f,
                        fraction = 1f - pageOffset.coerceIn(0f, 1f)
                    )
                    scaleX = scale
                    scaleY = scale
                    // Alpha follows the same curve. At offset 0.5 it is 0.75, and any card a full
                    // page or more away is at 0.5.
                    val alpha = lerp(
                        start = 0.5f,
                        stop = 1f,
                        fraction = 1f - pageOffset.coerceIn(0f, 1f)
                    )
                    // The local alpha shadows the layer property, so the layer's alpha has to be
                    // written through this.
                    this.alpha = alpha
                },
                content = {
                    itemContent(items[page])
                },
            )
        }
    }
}

package ir.telmeVan.core.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import ir.telmeVan.core.R

/** Placeholder shown when an image fails to load. */
internal val ImageErrorContent: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = {
    Image(
        painter = painterResource(R.drawable.baseline_error_24),
        contentDescription = stringResource(R.string.error_loading_image),
        modifier = Modifier.fillMaxSize()
    )
}

/** Placeholder shown when an image fails to load. */
internal val ImageLoadingErrorContent: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = {
    Image(
        painter = painterResource(R.drawable.baseline_error_24),
        contentDescription = stringResource(R.string.error_loading_image),
        modifier = Modifier.fillMaxSize()
    )
}

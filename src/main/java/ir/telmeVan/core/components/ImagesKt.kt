/*
 * Renders remote images with Coil's subcompose image, showing a shimmer placeholder while loading
 * and a separate error slot on failure. NetworkImage passes a plain request to the default loader.
 * VideoThumbnailImage remembers its own loader with a video-frame decoder, so a video URL yields
 * one still frame, then lays a dimmed play overlay over it. Both hand the caller's modifier to the
 * placeholder so it fills the image's bounds.
 */
package ir.telmeVan.core.components

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.decode.VideoFrameDecoder
import coil.request.CachePolicy
import coil.request.ImageRequest
import ir.telmeVan.core.R
import ir.telmeVan.core.utils.CoreUtils
import ir.telmeVan.core.utils.localContext

@Composable
fun NetworkImage(
    modifier: Modifier = Modifier,
    imageUrl: String,
    contentDescription: String? = imageUrl,
    contentScale: ContentScale = ContentScale.Crop,
) {
    // The crossfade lasts 100 ms, and memory caching lets a URL shown again come from memory.
    val imageRequest = ImageRequest.Builder(context = localContext())
        .data(imageUrl)
        .crossfade(100)
        .memoryCachePolicy(CachePolicy.ENABLED)
        .build()

    SubcomposeAsyncImage(
        model = imageRequest,
        contentDescription = contentDescription,
        modifier = modifier,
        loading = { ShimmerContainer(modifier) },
        success = { SubcomposeAsyncImageContent() },
        error = ImageErrorContent,
        alignment = Alignment.Center,
        contentScale = contentScale
    )
}

@Composable
fun VideoThumbnailImage(
    modifier: Modifier = Modifier,
    videoUrl: String,
) {
    val context = localContext()
    // Remembered without keys, so the loader and its decoder list are built once while this
    // composable stays in composition; a later context change does not rebuild it.
    val imageLoader = remember {
        val builder = ImageLoader.Builder(context)
            .components {
                // Lets this loader turn video data into a single frame bitmap.
                add(VideoFrameDecoder.Factory())
            }
            .memoryCachePolicy(CachePolicy.ENABLED)
        // API 24 and below load through the custom SSL client
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            builder.okHttpClient(CoreUtils.createSSLClient())
        }
        builder.build()
    }
    Box(
        contentAlignment = Alignment.Center,
    ) {
        SubcomposeAsyncImage(
            model = ImageRequest.Builder(localContext())
                .data(videoUrl)
                .crossfade(100)
                .memoryCacheKey(videoUrl)
                .build(),
            contentDescription = videoUrl,
            imageLoader = imageLoader,
            modifier = modifier,
            loading = {
                ShimmerContainer(modifier = modifier)
            },
            success = { SubcomposeAsyncImageContent() },
            error = ImageLoadingErrorContent,
            contentScale = ContentScale.Crop
        )
        // Declared after the image so it draws on top; it reuses the same modifier to cover the
        // same area with a 15% onSurface tint beneath the centered play icon.
        Box(
            modifier = modifier.background(MaterialTheme.colorScheme.onSurface.copy(alpha = 0.15f)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(R.drawable.baseline_play_circle_outline_24),
                contentDescription = "Play",
                modifier = Modifier.size(48.dp),
                tint = MaterialTheme.colorScheme.surface
            )
        }
    }
}

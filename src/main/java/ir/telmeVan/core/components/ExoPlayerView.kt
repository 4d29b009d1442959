/*
 * Plays a single URL by building one ExoPlayer, hosting it in an Android PlayerView inside
 * Compose, and releasing it when the composable leaves composition. The player is built and
 * prepared before the view attaches to it.
 */
package ir.telmeVan.core.components

import android.graphics.Color
import android.os.Build
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.ui.PlayerView
import ir.telmeVan.core.utils.CoreUtils
import ir.telmeVan.core.utils.localContext

@Composable
fun ExoPlayerView(
    modifier: Modifier = Modifier,
    url: String,
    playWhenReady: Boolean = true
) {
    val context = localContext()
    // remember has no keys, so recompositions reuse this player, and a later change to url or
    // playWhenReady neither rebuilds nor re-prepares it.
    val player = remember {
        // On API 24 and below, media is loaded through the app's own OkHttp client
        ExoPlayer.Builder(context).apply { if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            setMediaSourceFactory(DefaultMediaSourceFactory(
                OkHttpDataSource.Factory(
                    CoreUtils.createSSLClient()
                ),
                DefaultExtractorsFactory()))
        } }.build().apply {
            setMediaItems(listOf(MediaItem.fromUri(url)))
            prepare()
            // With true, playback begins on its own once prepare has buffered enough; with false,
            // the player stays paused on the prepared item.
            this.playWhenReady = playWhenReady
        }
    }

    AndroidView(factory = { ctx ->
        PlayerView(ctx).apply {
            // The view only receives the already-prepared player, so it shows the media and its
            // controller without owning the player's lifecycle.
            this.player = player
            useController = true
            this.setBackgroundColor(Color.TRANSPARENT)
            this.visibility = View.VISIBLE
        }
    }, modifier = modifier)

    // Keyed on Unit, the effect is set up once, and release runs only when the composable leaves
    // composition, freeing the player's resources.
    DisposableEffect(Unit) { onDispose { player.release() } }
}

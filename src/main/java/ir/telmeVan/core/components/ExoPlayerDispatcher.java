/*
 * Binds one ExoPlayer to a single-argument callback whose kind decides its role. Kind 0 takes a
 * Context and creates a player view, while any other kind takes a T.G_2 and sets up a disposable
 * effect for the same player.
 */
package ir.telmeVan.core.components;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.functions.Function1;

public final class ExoPlayerDispatcher implements Function1 {
    public final ExoPlayer player;
    public final int kind;


    public ExoPlayerDispatcher(ExoPlayer exoPlayer, int kind) {
        this.kind = kind;


        player = exoPlayer;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 0:
                Context context = (Context) value;
                return ExoPlayerViewKt.createPlayerView(player, context);
            default:
                T.G_2 disposableEffectScope = (T.G_2) value;
                return ExoPlayerViewKt.createDisposableEffect(player, disposableEffectScope);
        }

    }


}

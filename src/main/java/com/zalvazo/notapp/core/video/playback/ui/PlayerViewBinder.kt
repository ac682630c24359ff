/*
 * Provides a factory and an update callback for a media3 PlayerView. The factory inflates a new
 * view, and the binder reapplies the same settings to an existing one. Both turn off the built-in
 * controller, map VideoScaleMode to a resize mode, fill the parent, attach the ExoPlayer and
 * publish the view through viewRef.
 */
package com.zalvazo.notapp.core.video.playback.ui

import com.zalvazo.notapp.R
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

internal class PlayerViewFactory(
    private val player: ExoPlayer,
    private val resizeMode: VideoScaleMode,
    private val viewRef: MutableState<PlayerView?>,
) : (Context) -> PlayerView {

    override fun invoke(context: Context): PlayerView {
        // Layout resource holding the PlayerView
        val playerView = LayoutInflater.from(context).inflate(R.layout.player_view, null, false) as PlayerView
        // Inflating with a null parent leaves the view without layout params, so they are set here
        // to fill the host.
        playerView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        playerView.useController = false
        // First scale mode zooms to fill, second fits inside.
        playerView.resizeMode = when (resizeMode.ordinal) {
            0 -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            1 -> AspectRatioFrameLayout.RESIZE_MODE_FIT
            else -> throw NoWhenBranchMatchedException()
        }
        playerView.player = player
        viewRef.value = playerView
        return playerView
    }
}

internal class PlayerViewBinder(
    private val player: ExoPlayer,
    private val resizeMode: VideoScaleMode,
    private val viewRef: MutableState<PlayerView?>,
) : (PlayerView) -> Unit {

    override fun invoke(playerView: PlayerView) {
        playerView.useController = false
        // The mapping goes by ordinal, so reordering the VideoScaleMode constants changes which
        // mode each one gets, and any third constant throws.
        playerView.resizeMode = when (resizeMode.ordinal) {
            0 -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            1 -> AspectRatioFrameLayout.RESIZE_MODE_FIT
            else -> throw NoWhenBranchMatchedException()
        }
        playerView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        // An identity check (!==), not equals, decides whether the view needs the player set.
        if (playerView.player !== player) playerView.player = player
        viewRef.value = playerView
    }
}

/*
 * Shows a video from a URI in a Compose screen by hosting a Media3 PlayerView that is backed by
 * one ExoPlayer. The player is built and prepared once, when it is first remembered. It then
 * receives Play, Stop and Reset commands from the interaction source's flow. A lifecycle observer
 * pauses playback whenever the host pauses. When the composable leaves the composition, the
 * observer is removed and the player is released.
 */
package com.ibm.health.ui.compose.component.video

import android.net.Uri
import android.view.Gravity
import android.widget.FrameLayout
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.ibm.health.ui.compose.utils.huiTestTag

@UnstableApi
@Composable
fun HuiVideoPlayer(
    modifier: Modifier = Modifier,
    uri: Uri,
    playWhenReady: Boolean = false,
    interactionSource: VideoInteractionSource = remember { DefaultMutableVideoInteractionSource() },
) {
    val context = LocalContext.current

    // Track selector that reports parameter changes as unsupported
    @OptIn(UnstableApi::class) val trackSelector = object :
        DefaultTrackSelector(context) {
        override fun isSetParametersSupported(): Boolean = false
    }

    // Because remember has no keys, the player is kept across recompositions, so a later change to
    // uri or playWhenReady does not rebuild it or change its media.
    val player = remember {
        ExoPlayer.Builder(context).setTrackSelector(trackSelector)
            .build().apply {
                val dataSourceFactory =
                    DefaultDataSource.Factory(context)
                val dataSource = DefaultDataSource.Factory(context, dataSourceFactory)
                val source = ProgressiveMediaSource.Factory(dataSource)
                    .createMediaSource(MediaItem.fromUri(uri))
                setMediaSource(source)
                prepare()
                // this is needed because the parameter has the same name as the player property it
                // sets.
                this.playWhenReady = playWhenReady
            }
    }

    // With a Unit key, collection starts once when the composable enters composition and is
    // cancelled when it leaves.
    LaunchedEffect(Unit) {
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is VideoInteraction.Play -> {
                    // The player is prepared again before play is called.
                    player.prepare()
                    player.play()
                }
                is VideoInteraction.Stop -> {
                    player.pause()
                }
                is VideoInteraction.Reset -> {
                    // This only moves the position to zero and leaves the play or pause state as
                    // it is.
                    player.seekTo(0)
                }
            }
        }
    }

    // This holds the newest lifecycle owner, so onDispose reads the current value rather than the
    // one seen when the effect started.
    val currentLifecycle = rememberUpdatedState(LocalLifecycleOwner.current)
    AndroidView(
        factory = {
            PlayerView(context).apply {
                useController = true
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
                foregroundGravity = Gravity.TOP
                this.player = player
                // Once shown, the controls hide again 2000 ms after the last interaction.
                controllerShowTimeoutMs = 2000
                controllerAutoShow = true
                layoutParams =
                    FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            }
        }, modifier = modifier.huiTestTag("Videoplayer")
    )

    DisposableEffect(Unit) {
        val lifecycleObserver = object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                if (player.isPlaying) {
                    player.pause()
                }
            }

        }
        currentLifecycle.value.lifecycle.addObserver(lifecycleObserver)
        // The observer is removed before the player is released, so a later onPause cannot reach a
        // released player.
        onDispose {
            currentLifecycle.value.lifecycle.removeObserver(lifecycleObserver)
            player.release()
        }
    }
}

/**
 * This is the default source for HuiVideoPlayer; callers keep the mutable type so they can send
 * interactions.
 */
fun DefaultMutableVideoInteractionSource(): MutableVideoInteractionSource = MutableVideoInteractionSourceImpl()

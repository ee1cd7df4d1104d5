package com.ibm.health.ui.compose.component.video

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A command to a [HuiVideoPlayer].
 */
sealed interface VideoInteraction {
    /** Start or resume playback. */
    data object Play : VideoInteraction

    /** Pause playback. */
    data object Stop : VideoInteraction

    /** Go back to the start, keeping the play or pause state. */
    data object Reset : VideoInteraction
}

/**
 * The stream of [VideoInteraction]s a [HuiVideoPlayer] follows.
 */
interface VideoInteractionSource {
    val interactions: Flow<VideoInteraction>
}

/**
 * A [VideoInteractionSource] that callers send interactions into.
 */
interface MutableVideoInteractionSource : VideoInteractionSource {
    suspend fun emit(interaction: VideoInteraction)

    fun tryEmit(interaction: VideoInteraction): Boolean
}

internal class MutableVideoInteractionSourceImpl : MutableVideoInteractionSource {
    override val interactions = MutableSharedFlow<VideoInteraction>(extraBufferCapacity = 16)

    override suspend fun emit(interaction: VideoInteraction) = interactions.emit(interaction)

    override fun tryEmit(interaction: VideoInteraction): Boolean = interactions.tryEmit(interaction)
}

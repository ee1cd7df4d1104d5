/*
 * Gives Compose preview tooling sample landing screen data through a lazily built sequence. Each
 * Data bundles the title, body text, media and bottom padding that a preview renders.
 */
package com.ibm.health.ui.landing

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ibm.health.ui.R
import com.ibm.health.ui.compose.utils.loremIpsumOf
import kotlin.sequences.Sequence
import kotlin.sequences.sequence

/**
 * Supplies sample [Data] for landing screen previews.
 */
class LandingScreenPreviewProvider : PreviewParameterProvider<LandingScreenPreviewProvider.Data> {
    /**
     * paddingBottom defaults to 0.dp, so the sample below previews without extra bottom space.
     */
    data class Data(
        val title: String,
        val content: String,
        val mediaContent: MediaContent,
        val paddingBottom: Dp = 0.dp
    )

    /**
     * There is only one yield, so the tooling renders a single preview variant.
     */
    override val values: Sequence<Data> = sequence {
        /**
         * The body is filler text from loremIpsumOf(50), paired with a drawable image.
         */
        yield(
            Data(
                title = "Sample title",
                content = loremIpsumOf(50),
                mediaContent = MediaContent.Image(R.drawable.ega_ic_landing_screen_data)
            )
        )
    }
}

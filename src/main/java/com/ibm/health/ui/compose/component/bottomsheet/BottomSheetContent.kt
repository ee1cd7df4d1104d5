/*
 * Renders the header of a bottom sheet column: an optional cropped background image, a spacer, an
 * optional title and an optional subtitle, but only when isCompactWidth is true. The class is
 * itself a composable lambda over ColumnScope, so an instance can be passed wherever column
 * content is expected. The title also reports its vertical offset into the shared titleTop state,
 * which ScrollFractionProvider divides by to turn scroll progress into a 0 to 1 fraction.
 */
package com.ibm.health.ui.compose.component.bottomsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.component.text.toAnnotatedString
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.huiTestTag

private class BottomSheetContent(
    private val isCompactWidth: Boolean,
    private val headerBackgroundPainter: Painter?,
    private val title: String?,
    private val subtitle: String?,
    private val headerBackgroundDescription: String?,
    private val titleTop: MutableFloatState,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(
        composableColumnScope: ColumnScope,
    ) {
        // On wider layouts nothing is emitted here, not even the spacer.
        if (isCompactWidth) {
            headerBackgroundPainter?.let {
                // Aspect ratio 1.47 sets the height from the width; for example, a 360 dp wide
                // sheet gets an image about 245 dp tall, and Crop fills that box and trims the
                // overflow.
                Image(
                    painter = it,
                    contentDescription = headerBackgroundDescription,
                    modifier = Modifier.fillMaxWidth().aspectRatio(ratio = 1.47f),
                    contentScale = ContentScale.Crop,
                )
            }

            // With no text there is no gap, text under an image gets the larger triple gap, and
            // text without an image gets only the single one.
            val spacerHeight = when {
                title == null && subtitle == null -> 0.dp
                headerBackgroundPainter == null -> HuiTheme.dimens.one
                else -> HuiTheme.dimens.triple
            }
            Spacer(modifier = Modifier.height(spacerHeight))

            title?.let {
                // The title's own semantics are cleared and replaced by TitleSemantics, remembered
                // per title string. The position listener is remembered without a key, so the same
                // instance is reused on recomposition and keeps writing titleTop.
                HuiText(
                    text = it,
                    modifier = Modifier
                        .defaultHorizontalPadding()
                        .clearAndSetSemantics(
                            properties = remember(title) { TitleSemantics(title) },
                        )
                        .onGloballyPositioned(
                            onGloballyPositioned = remember { TitlePositionListener(titleTop) },
                        ),
                    color = HuiTheme.colors.background.onBackground100,
                    overflow = TextOverflow.Ellipsis,
                    style = HuiTheme.typography.h4,
                )
            }

            subtitle?.let {
                HuiText(
                    text = it.toAnnotatedString(),
                    modifier = Modifier
                        .defaultHorizontalPadding()
                        .padding(top = HuiTheme.dimens.one)
                        .huiTestTag(tag = "Subtitle"),
                    color = HuiTheme.colors.background.onBackground100,
                    overflow = TextOverflow.Ellipsis,
                    style = HuiTheme.typography.body2,
                )
            }
        }
    }
}

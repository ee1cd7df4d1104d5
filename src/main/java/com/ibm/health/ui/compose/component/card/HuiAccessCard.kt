/*
 * Builds a rounded, bordered card that shows an access option as a title, an optional subtitle and
 * optional start and end icons. HuiAccessCard works out the border color, tints each icon slot
 * through LocalContentColor and passes everything to the private CardContent. CardContent hands
 * the icons, the padding and a text column to HuiButton.Content. The text column fills the
 * remaining width unless the text is centered. Two previews render the card under the preview
 * theme, one with a short title and one with a long title.
 */
package com.ibm.health.ui.compose.component.card

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.InsertChart
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ibm.health.ui.compose.component.button.HuiButton
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme

/**
 * HuiAccessCard is a composable that can be used for presenting User access option.
 *
 * @param title title of the access option
 * @param modifier modifier to be applied to the card layout
 * @param subtitle subtitle describing the access option
 * @param subtitleMaxLines max number of lines of the subtitle
 * @param highlighted the type of border
 * @param borderColor the border color
 * @param textAlign text align
 * @param iconStart starting icon (optional)
 * @param iconEnd end icon (optional)
 */
@Composable
fun HuiAccessCard(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    subtitleMaxLines: Int = 1,
    highlighted: Boolean = true,
    borderColor: Color =
        if (highlighted) {
            // The default border depends on highlighted: true gives the 60 shade and false gives
            // the lighter 30 shade. If a caller passes borderColor, highlighted no longer affects
            // the card.
            HuiTheme.colors.background.onBackground60
        } else {
            HuiTheme.colors.background.onBackground30
        },
    textAlign: TextAlign? = TextAlign.Start,
    iconStart: @Composable (() -> Unit)? = null,
    iconEnd: @Composable (() -> Unit)? = null,
) {
    // The wrapper provides the brand accent as LocalContentColor, so an Icon left on its default
    // tint draws in that color. A null slot stays null, so CardContent gets no start icon at all.
    val iconStartComposable: (@Composable () -> Unit)? =
        iconStart?.let {
            { CompositionLocalProvider(LocalContentColor provides HuiTheme.colors.brand.brandAccent70) { iconStart() } }
        }
    // The end icon is tinted in the same way but uses the muted onBackground70 shade instead of
    // the brand accent.
    val iconEndComposable: (@Composable () -> Unit)? =
        iconEnd?.let {
            { CompositionLocalProvider(LocalContentColor provides HuiTheme.colors.background.onBackground70) { iconEnd() } }
        }

    // Merging descendants lets accessibility services read the title and subtitle as one node.
    // With zero elevation, only the 2dp border marks the card's edge.
    Card(
        modifier =
            modifier
                .semantics(mergeDescendants = true) {},
        shape = RoundedCornerShape(16.dp),
        backgroundColor = HuiTheme.colors.background.backgroundSecondary,
        border = BorderStroke(2.dp, borderColor),
        elevation = 0.dp,
    ) {
        // The card passes neither textDecoration nor highlighted, so CardContent uses its own
        // defaults for both. The padding is triple on the horizontal and vertical sides.
        CardContent(
            title = title,
            subtitle = subtitle,
            subtitleMaxLines = subtitleMaxLines,
            textAlign = textAlign,
            iconStart = iconStartComposable,
            iconEnd = iconEndComposable,
            contentPadding = PaddingValues(HuiTheme.dimens.triple, HuiTheme.dimens.triple),
        )
    }
}

@Composable
private fun CardContent(
    title: String,
    subtitle: String? = null,
    subtitleMaxLines: Int = 1,
    textAlign: TextAlign? = TextAlign.Center,
    textDecoration: TextDecoration? = null,
    iconStart: (@Composable () -> Unit)? = null,
    iconEnd: (@Composable () -> Unit)? = null,
    highlighted: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(),
) {
    HuiButton.Content(
        startIcon = iconStart,
        endIcon = iconEnd,
        values = contentPadding,
    ) {
        // Modifier.weight only resolves inside a Row or Column scope, so this content lambda runs
        // with such a receiver. For TextAlign.Start, weight 1f stretches the column across the
        // width the icons leave. For Center, the column wraps its text. A null textAlign also
        // falls into the else branch and gets the weight.
        val textContainerModifier =
            when (textAlign) {
                TextAlign.Center -> Modifier
                else -> Modifier.weight(weight = 1f)
            }
        Column(
            modifier = textContainerModifier.padding(start = HuiTheme.dimens.one),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title is capped at two lines and cut with an ellipsis. The subtitle's limit
            // comes from subtitleMaxLines instead.
            HuiText(
                text = title,
                textDecoration = textDecoration,
                textAlign = textAlign,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = HuiTheme.typography.h7,
            )
            // The subtitle row is skipped only when subtitle is null. An empty string still adds
            // the quarter-dimen top padding.
            subtitle?.let {
                HuiText(
                    text = subtitle,
                    modifier = Modifier.padding(top = HuiTheme.dimens.quarter),
                    color = HuiTheme.colors.background.onBackground70,
                    textDecoration = textDecoration,
                    textAlign = textAlign,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = subtitleMaxLines,
                    style = HuiTheme.typography.body3,
                )
            }
        }
    }
}

/**
 * Renders the basic case: a short title, a subtitle and a 24dp start icon with no content
 * description.
 */
@Preview
@Composable
fun HuiAccessCardPreview() {
    HuiPreviewTheme {
        HuiAccessCard(
            title = "Share Data with Acme",
            subtitle = "subtitle",
            iconStart = {
                Icon(
                    Icons.Rounded.InsertChart,
                    modifier = Modifier.size(24.dp),
                    contentDescription = null,
                )
            },
        )
    }
}

/**
 * The long title overflows the two-line limit, so this preview shows the ellipsis.
 */
@Preview
@Composable
fun HuiAccessCard_LongTitle_Preview() {
    HuiPreviewTheme {
        HuiAccessCard(
            title = "This is a very very very very very long title...",
            subtitle = "subtitle",
            iconStart = {
                Icon(
                    Icons.Rounded.InsertChart,
                    modifier = Modifier.size(24.dp),
                    contentDescription = null,
                )
            },
        )
    }
}

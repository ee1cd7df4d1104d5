/*
 * Renders a confirmation block: a drawable icon followed by either a plain text paragraph or a
 * headline with an optional subtitle. HuiConfirm reads isCompactWidth() and passes the flag to the
 * private layout function, which picks a Column or a Row and hands off to InnerContent.
 * InnerContent draws the icon, adds a gap only in the side-by-side case, then calls
 * HuiConfirmText. The same isCompact flag flows down through every level and switches container,
 * alignment, padding and text alignment together, so stacking and centring stay consistent. The
 * previews call the private layout directly with a fixed flag, so both arrangements show whatever
 * the preview width.
 */
package com.ibm.health.ui.compose.component.confirm

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.Dp

import com.ibm.health.ui.compose.common.isCompactWidth
import com.ibm.health.ui.compose.component.header.HuiSectionHeadline
import com.ibm.health.ui.compose.component.header.defaultHuiSectionHeadlineContentPadding
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.component.text.toAnnotatedString
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.theme.light

// Compact widths stack icon and text vertically, wider ones place them side by side.
@Composable
private fun HuiInternalConfirm(
    modifier: Modifier = Modifier,
    contentMode: HuiConfirmContentMode,
    @DrawableRes iconRes: Int,
    text: String? = null,
    iconSize: Dp? = null,
    isCompact: Boolean
) {
    if (isCompact) {
        // fillMaxWidth is added only here so the centred children have the full width to centre
        // within; the Row keeps the caller's modifier as given.
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            InnerContent(contentMode, iconRes, text, iconSize, isCompact)
        }
    } else {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            InnerContent(contentMode, iconRes, text, iconSize, isCompact)
        }
    }
}

@Composable
fun HuiConfirm(
    modifier: Modifier = Modifier,
    contentMode: HuiConfirmContentMode,
    @DrawableRes iconRes: Int,
    text: String? = null,
    iconSize: Dp? = null
) {
    // The width class is resolved here rather than taken as a parameter, so callers cannot force a
    // layout; only the previews bypass it.
    HuiInternalConfirm(modifier, contentMode, iconRes, text, iconSize, isCompactWidth())
}

@Composable
private fun InnerContent(
    contentMode: HuiConfirmContentMode,
    @DrawableRes iconRes: Int,
    text: String? = null,
    iconSize: Dp? = null,
    isCompact: Boolean
) {
    // text doubles as the image's content description, so a null text leaves the icon without one.
    // A null iconSize adds no size modifier; otherwise only the height is fixed, so an iconSize of
    // 48.dp gives a 48.dp-tall icon whose width is not constrained here.
    Image(
        painterResource(iconRes), text, modifier =
        iconSize?.let { Modifier.height(it) } ?: Modifier)

    // In the stacked layout the gap comes from the text's top padding in HuiConfirmText instead,
    // so the horizontal spacer is only needed in the Row.
    if (!isCompact) {
        Spacer(Modifier.width(HuiTheme.dimens.defaultContentPadding))
    }

    HuiConfirmText(contentMode = contentMode, isCompact)
}

@Composable
fun HuiConfirmText(contentMode: HuiConfirmContentMode, isCompact: Boolean) {
    // Text renders one body1 paragraph; Title renders a headline plus an optional subtitle, both
    // capped at ten lines like the plain text.
    when (contentMode) {
        is HuiConfirmContentMode.Text -> HuiText(
            text = contentMode.value, modifier = Modifier.run {
                // run keeps one modifier chain while making the padding conditional: stacked
                // yields padding(top = triple).fillMaxWidth(), side by side just fillMaxWidth().
                if (isCompact) {
                    padding(top = HuiTheme.dimens.triple)
                } else {
                    this
                }
            }.fillMaxWidth(), color = HuiTheme.colors.background.onBackground100,
            textAlign = if (isCompact) {
                TextAlign.Center
            } else {
                TextAlign.Start
            }, maxLines = 10, style = HuiTheme.typography.body1
        )
        is HuiConfirmContentMode.Title -> {
            Column(
                Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = if (isCompact) {
                    Alignment.CenterHorizontally
                } else {
                    Alignment.Start
                },
            ) {
                // Side by side, the headline's start and end padding are zeroed so the title lines
                // up with the text edge next to the icon; stacked keeps the default horizontal
                // padding.
                val modifier = if (isCompact) {
                    Modifier.defaultHuiSectionHeadlineContentPadding()
                } else {
                    Modifier.defaultHuiSectionHeadlineContentPadding(
                        start = HuiTheme.dimens.zero,
                        end = HuiTheme.dimens.zero
                    )
                }

                HuiSectionHeadline(
                    contentMode.title, modifier,
                    textAlign = if (isCompact) {
                        TextAlign.Center
                    } else {
                        TextAlign.Start
                    },
                    maxLines = 10,
                )

                // A null subTitle emits nothing below the headline; otherwise isLightSubtitleText
                // chooses the light() variant of body2.
                contentMode.subTitle?.let { subtitle ->
                    HuiText(
                        subtitle.toAnnotatedString(),
                        Modifier
                            .padding(top = HuiTheme.dimens.one)
                            .fillMaxWidth(),
                        textAlign = if (isCompact) TextAlign.Center else TextAlign.Start,
                        style = if (contentMode.isLightSubtitleText) {
                            HuiTheme.typography.body2.light()
                        } else {
                            HuiTheme.typography.body2
                        }
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun HuiConfirm_Preview(
    @PreviewParameter(ContentModePreviewProvider::class) contentMode: HuiConfirmContentMode
) {
    HuiPreviewTheme {
        // isCompact is fixed to true, so each mode from ContentModePreviewProvider shows in the
        // stacked, centred arrangement.
        HuiInternalConfirm(
            contentMode = contentMode,
            // Android framework drawable resource id
            iconRes = 17301561,
            iconSize = HuiTheme.dimens.twentyfold,
            isCompact = true
        )
    }
}

@Preview
@Composable
fun HuiConfirm_Preview_Landscape(
    @PreviewParameter(ContentModePreviewProvider::class) contentMode: HuiConfirmContentMode
) {
    HuiPreviewTheme {
        // isCompact is fixed to false, so each mode shows in the side-by-side, start-aligned
        // arrangement with the spacer.
        HuiInternalConfirm(
            contentMode = contentMode,
            // Android framework drawable resource id
            iconRes = 17301561,
            iconSize = HuiTheme.dimens.twentyfold,
            isCompact = false
        )
    }
}

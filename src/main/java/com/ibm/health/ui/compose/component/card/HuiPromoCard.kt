/*
 * Renders a promotional card with a header row (optional icon, title, optional close button),
 * followed by a caller-supplied subtitle and an optional call-to-action text button. One padding
 * width is chosen here and used twice: HuiPromoCardRowContent gets it as the width of its icon
 * column, and the subtitle column gets it as its start padding. Because both use the same width,
 * the subtitle and button start exactly where the title starts. The preview runs the same
 * composable with values from HuiPromoCardPreviewProvider.
 */
package com.ibm.health.ui.compose.component.card

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.ProvideParentTestTag

@Composable
fun HuiPromoCard(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: @Composable () -> Unit,
    testTag: String,
    icon: (@Composable () -> Unit)? = null,
    ctaLabel: String? = null,
    onCta: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
) {
    // With an icon, the wider sevenfold width leaves room for it in the header; without one, the
    // narrower doubleHalf width still indents the text from the card edge.
    val padding = when (icon != null) {
        true -> HuiTheme.dimens.sevenfold
        false -> HuiTheme.dimens.doubleHalf
    }
    // The whole card, including the row's "Close" button tag, is composed inside
    // ProvideParentTestTag with the caller's testTag.
    ProvideParentTestTag(tag = testTag) {
        Card(
            modifier = modifier,
            shape = HuiTheme.shapes.small,
            backgroundColor = HuiTheme.colors.background.backgroundSecondary,
            elevation = HuiTheme.dimens.half,
        ) {
            Column {
                HuiPromoCardRowContent(
                    contentPadding = padding,
                    title = title,
                    onDismiss = onDismiss,
                    icon = icon,
                )
                // Subtitle and call to action are aligned with the title, next to the icon column
                Column(modifier = Modifier.padding(start = padding)) {
                    subtitle()
                    // The button appears only when both a label and a callback are given; either
                    // one alone renders no button.
                    if (ctaLabel != null && onCta != null) {
                        TextButton(onClick = onCta) {
                            HuiText(text = ctaLabel)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws the card inside the preview theme once for each value set from the provider, including
 * sets with or without an icon, button or dismiss callback.
 */
@Composable
fun HuiPromoCard_Preview(
    @PreviewParameter(HuiPromoCardPreviewProvider::class) values: HuiPromoCardPreviewValues,
) {
    HuiPreviewTheme {
        HuiPromoCard(
            title = values.title,
            subtitle = { HuiPromoCardPreviewSubtitle(values = values) },
            testTag = "Test",
            icon = values.icon,
            ctaLabel = values.ctaLabel,
            onCta = values.cta,
            onDismiss = values.onDismiss,
        )
    }
}

/**
 * The preview card's subtitle text.
 */
@Composable
private fun HuiPromoCardPreviewSubtitle(values: HuiPromoCardPreviewValues) {
    HuiText(text = values.subtitle, style = HuiTheme.typography.body2)
}

/*
 * Builds Material ButtonColors for primary, outlined and text buttons from HuiTheme defaults. A
 * copy extension reads a ButtonColors' enabled and disabled values so callers can override only
 * some of them. The file also has a fixed-height placeholder that shows a tinted drawable for
 * empty cards, and @Preview entry points that wrap private sample HuiButton calls in
 * HuiPreviewTheme. The color builders are @Composable because their defaults read theme and
 * composition-local values, so they can only be called during composition.
 */
package com.ibm.health.ui.compose.component.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.LocalLinkColor

/**
 * Different [ButtonColors]
 */
@Composable
fun huiPrimaryButtonColors(
    backgroundColor: Color = HuiTheme.colors.brand.brandAccent,
    contentColor: Color = HuiTheme.colors.brand.onBrandAccent,
    disabledBackgroundColor: Color = HuiTheme.colors.background.onBackground20,
    disabledContentColor: Color = HuiTheme.colors.background.onBackground70,
) = ButtonDefaults.buttonColors(
    backgroundColor,
    contentColor,
    disabledBackgroundColor,
    disabledContentColor,
)

/**
 * Outlined colors take no disabled background here, so the only disabled override supplied is the
 * content color.
 */
@Composable
fun huiNonPrimaryButtonColors(
    backgroundColor: Color = HuiTheme.colors.background.backgroundSecondary,
    contentColor: Color = HuiTheme.colors.brand.brandAccent70,
    disabledContentColor: Color = HuiTheme.colors.background.onBackground70,
) = ButtonDefaults.outlinedButtonColors(
    backgroundColor,
    contentColor,
    disabledContentColor,
)

/**
 * The content color defaults to LocalLinkColor.current, so text buttons follow whatever link color
 * an enclosing composition provides. The transparent background lets the button show the surface
 * behind it.
 */
@Composable
fun huiTextButtonColors(
    backgroundColor: Color = Color.Transparent,
    contentColor: Color = LocalLinkColor.current,
    disabledContentColor: Color = HuiTheme.colors.background.onBackground50,
) = ButtonDefaults.textButtonColors(
    backgroundColor,
    contentColor,
    disabledContentColor,
)

/**
 * Extension function to create a modified version of a [ButtonColors] instance
 *
 * @param backgroundColor Background of the button.
 * @param contentColor Color used for the icon and label.
 * @param disabledBackgroundColor Background color for the button when not enabled.
 * @param disabledContentColor Color used for the icon and label of the button when not enabled.
 */
@Composable
fun ButtonColors.copy(
    backgroundColor: Color = backgroundColor(true).value,
    contentColor: Color = contentColor(true).value,
    disabledBackgroundColor: Color = backgroundColor(false).value,
    disabledContentColor: Color = contentColor(false).value,
): ButtonColors = ButtonDefaults.buttonColors(
    backgroundColor,
    contentColor,
    disabledBackgroundColor,
    disabledContentColor,
)

/**
 * Helper Card that provides the concept of an empty state for a Card.
 */
@Composable
fun CardEmptyPreview(drawableId: Int) {
    // The full-width box is 90.dp tall and centers the 58.dp image, which leaves 16.dp above and
    // below it ((90 - 58) / 2).
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(90.dp)
            .background(HuiTheme.colors.background.onBackground10),
        contentAlignment = Alignment.Center
    ) {
        // ContentScale.Fit scales the drawable to fit inside the full width by 58.dp while keeping
        // its aspect ratio. The tint paints every visible pixel in backgroundPrimary40, whatever
        // colors the drawable has. A null contentDescription marks the image as decorative for
        // accessibility.
        Image(
            modifier = Modifier.fillMaxWidth().height(58.dp),
            alignment = Alignment.Center,
            painter = painterResource(drawableId),
            contentDescription = null,
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(HuiTheme.colors.background.backgroundPrimary40)
        )
    }
}

/**
 * Each preview wraps its sample in HuiPreviewTheme so that the HuiTheme colors read by the buttons
 * resolve in the preview.
 */
@Composable
@Preview
fun HuiButton_PrimaryPreview() = HuiPreviewTheme { primaryPreviewContent() }

@Composable
@Preview
fun HuiButton_Secondary_Preview() = HuiPreviewTheme { secondaryPreviewContent() }

@Composable
@Preview
fun HuiButton_SecondarySmall_Preview() = HuiPreviewTheme { secondarySmallPreviewContent() }

@Composable
@Preview
fun HuiButton_TextPreview() = HuiPreviewTheme { textPreviewContent() }

@Composable
@Preview
fun HuiButton_TertiaryPreview() = HuiPreviewTheme { tertiaryPreviewContent() }

@Composable
@Preview
fun HuiButton_OptionPreview() = HuiPreviewTheme { optionPreviewContent() }

@Composable
@Preview
fun HuiButton_AttachmentPreview() = HuiPreviewTheme { attachmentPreviewContent() }

/**
 * Sample content uses empty onClick lambdas, so the previews only render the buttons and do
 * nothing when tapped.
 */
@Composable
private fun primaryPreviewContent() = HuiButton.Primary(label = "Primary", onClick = {})

@Composable
private fun secondaryPreviewContent() = HuiButton.Secondary(label = "Secondary", onClick = {})

@Composable
private fun secondarySmallPreviewContent() = HuiButton.SecondarySmall(label = "Secondary small", onClick = {})

@Composable
private fun textPreviewContent() = HuiButton.Text(label = "Text", onClick = {})

/**
 * Tertiary needs an iconStart slot, and an empty lambda fills it so the sample draws no icon.
 */
@Composable
private fun tertiaryPreviewContent() = HuiButton.Tertiary(label = "Tertiary", iconStart = {}, onClick = {})

/**
 * Option requires an icon slot, which is left empty here.
 */
@Composable
private fun optionPreviewContent() = HuiButton.Option(label = "Option", icon = {}, onClick = {})

/**
 * Attachment takes a title and subtitle instead of a single label.
 */
@Composable
private fun attachmentPreviewContent() = HuiButton.Attachment(title = "Attachment", subtitle = "PDF", onClick = {})

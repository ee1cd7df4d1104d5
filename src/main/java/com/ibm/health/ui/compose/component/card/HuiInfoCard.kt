/*
 * Draws a flat, bordered card whose background, border, icon and accessibility state text are each
 * chosen from a HuiInfoCardType by four private lookup functions. HuiInfoCard passes the same type
 * to every lookup. It wraps the caller's content in a padded box that fills the row, with content
 * color, link color and body text style provided. It then places either the custom icon or the
 * type's drawable at the trailing end. Highlight is the only type with no state description, no
 * default icon and no link color override.
 */
package com.ibm.health.ui.compose.component.card

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.LocalLinkColor
import com.ibm.health.ui.compose.utils.huiTestTag

import com.ibm.ibmhealth_ui_common.R

/**
 * This is the HuiInfoCard.
 * Info cards are non dismissible and provide information or status messages to the user.
 * If desired more than one message can be displayed in a single info card.
 *
 * @param type This is distinction of info cards with different meaning.
 * @param modifier Modifier that adjust the layout or drawing content of the component
 * @param customIcon Custom trailing icon instead of a defined icon of the provided [HuiInfoCardType]
 * @param values provides service for developer to set all the padding values of the component.
 * @param content Lambda composable representing the component's content. Note that the content is not scrollable.
 */
@Composable
fun HuiInfoCard(
    type: HuiInfoCardType,
    modifier: Modifier = Modifier,
    customIcon: (@Composable () -> Unit)? = null,
    values: PaddingValues = PaddingValues(all = HuiTheme.dimens.double),
    content: @Composable () -> Unit
) {
    // Read before Card because the same value decides both whether descendants merge into one
    // semantics node and what stateDescription that node carries.
    val infoCardDescription: String? = contentHint(type)

    Card(
        modifier = modifier.semantics(mergeDescendants = infoCardDescription != null) {
            infoCardDescription?.let { stateDescription = it }
        },
        shape = HuiTheme.shapes.small,
        backgroundColor = backgroundColor(type),
        border = BorderStroke(1.dp, borderColor(type)),
        elevation = 0.dp
    ) {
        Row(
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the content all the width the trailing icon leaves, so long text
            // wraps instead of pushing the icon out of the row.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .padding(values)
            ) {
                // A mutable list lets the link color entry be added conditionally before the whole
                // list is spread into CompositionLocalProvider; the content color entry is always
                // present.
                val providedValues = mutableListOf(
                    LocalContentColor provides HuiTheme.colors.background.onBackground100
                )

                // highlight cards keep the inherited link color
                if (type != HuiInfoCardType.Highlight) {
                    providedValues.add(LocalLinkColor provides HuiTheme.colors.brand.brandAccent80)
                }

                CompositionLocalProvider(
                    values = providedValues.toTypedArray()
                ) {
                    // Body2 becomes the default text style inside content, which can still set its
                    // own style on individual texts.
                    ProvideTextStyle(HuiTheme.typography.body2) {
                        content()
                    }
                }
            }

            // A custom icon replaces the type's icon entirely, including for Highlight, and it
            // receives no padding from this layout.
            if (customIcon != null) {
                customIcon()
            } else {
                // Null for Highlight, in which case nothing is drawn after the box and the box
                // takes the full row width.
                icon(type)?.let {
                    Icon(
                        painter = painterResource(id = it),
                        contentDescription = null,
                        modifier = Modifier.padding(
                            top = HuiTheme.dimens.oneHalf,
                            end = HuiTheme.dimens.oneHalf
                        ),
                        // icons are pre-colored
                        tint = Color.Unspecified
                    )
                }
            }
        }
    }
}

/**
 * With no else branch, every HuiInfoCardType needs its own branch here and in the three lookups
 * below, so a new type must be given a value in each.
 */
@Composable
private fun backgroundColor(type: HuiInfoCardType) = when(type) {
    HuiInfoCardType.Info -> HuiTheme.colors.signal.info10
    HuiInfoCardType.Warning -> HuiTheme.colors.signal.warning20
    HuiInfoCardType.Success -> HuiTheme.colors.signal.success10
    HuiInfoCardType.Error -> HuiTheme.colors.signal.danger10
    HuiInfoCardType.Reference -> HuiTheme.colors.background.onBackground10
    HuiInfoCardType.Highlight -> HuiTheme.colors.background.backgroundSecondary
}

/**
 * Returns a localized String? that screen readers announce as the card's state; the null for
 * Highlight is what switches off semantics merging in HuiInfoCard.
 */
@Composable
private fun contentHint(type: HuiInfoCardType) = when(type) {
    HuiInfoCardType.Info -> stringResource(id = R.string.hui_info_text_element_a11y)
    HuiInfoCardType.Warning -> stringResource(id = R.string.hui_warning_text_element_a11y)
    HuiInfoCardType.Success -> stringResource(id = R.string.hui_success_text_element_a11y)
    HuiInfoCardType.Error -> stringResource(id = R.string.hui_danger_text_element_a11y)
    HuiInfoCardType.Reference -> stringResource(id = R.string.hui_dictionary_text_element_a11y)
    HuiInfoCardType.Highlight -> null
}

/**
 * Reference uses the same color as its background, so its border does not stand out, while
 * Highlight is the only type bordered with a brand accent color.
 */
@Composable
private fun borderColor(type: HuiInfoCardType) = when(type) {
    HuiInfoCardType.Info -> HuiTheme.colors.signal.info20
    HuiInfoCardType.Warning -> HuiTheme.colors.signal.warning30
    HuiInfoCardType.Success -> HuiTheme.colors.signal.success20
    HuiInfoCardType.Error -> HuiTheme.colors.signal.danger20
    HuiInfoCardType.Reference -> HuiTheme.colors.background.onBackground10
    HuiInfoCardType.Highlight -> HuiTheme.colors.brand.brandAccent70
}

/**
 * Not composable because it returns only drawable resource ids, which come from a different R
 * class than the string resources; painterResource resolves them in HuiInfoCard.
 */
@DrawableRes
private fun icon(type: HuiInfoCardType) = when(type) {
    HuiInfoCardType.Info -> com.ibm.ibmhealth.ui.compose.R.drawable.hui_ic_info_circle_fill_color_ega
    HuiInfoCardType.Warning -> com.ibm.ibmhealth.ui.compose.R.drawable.hui_ic_exclamationmark_circle_fill_colored_attention_ega
    HuiInfoCardType.Success -> com.ibm.ibmhealth.ui.compose.R.drawable.hui_ic_checkmark_circle_fill_colored_ega
    HuiInfoCardType.Error -> com.ibm.ibmhealth.ui.compose.R.drawable.hui_ic_exclamationmark_triangle_fill_colored_ega
    HuiInfoCardType.Reference -> com.ibm.ibmhealth.ui.compose.R.drawable.hui_ic_book_circle_fill_colored_ega
    HuiInfoCardType.Highlight -> null
}

/** Previews **/
@Preview
@Composable
fun HuiInfoCardType_Preview(
    @PreviewParameter(HuiInfoCardTypeProvider::class) type: HuiInfoCardType
) {
    HuiPreviewTheme(false) {
        // The provider supplies the types and each value is rendered as a separate preview; the
        // test tags let UI tests find the card and its text.
        HuiInfoCard(type, modifier = Modifier.huiTestTag("infoCard")) {
            Text(text = "The app's built for contacting your GP and booking appointments",
                modifier = Modifier.huiTestTag("title"))
        }
    }
}

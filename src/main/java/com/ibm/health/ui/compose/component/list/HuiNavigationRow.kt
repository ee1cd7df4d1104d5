package com.ibm.health.ui.compose.component.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import com.ibm.health.ui.compose.common.huiClickable
import com.ibm.health.ui.compose.extensions.defaultContentPadding
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.ibmhealth_ui_common.R

/**
 * A section divider that allows one-level of hierarchical navigation.
 * This also allows for a Composable to be added to the right side of the content.
 *
 * @param title - the title for this navigation row.
 *
 * @param modifier - the modifier to be applied to this component root. Default value is [Modifier].
 *
 * @param testTag - The test tag of the composable. Cannot be null, must be specified.
 *
 * @param subtitle - the subtitle for this navigation row.
 *
 * @param leadingContent - An optional slot for a leading icon for the list item.
 *
 * @param trailingContent - An optional slot for a trailing icon for the list item.
 *
 * @param onClick - A lambda defining what action should be performed when pressing this row.
 * The action should contain an environment that is not part of the composition context of this composable.
 *
 * @param background - the [Color] to be set for this component background.
 * Default value is [HuiTheme.colors.background]'s [backgroundSecondary][BackgroundColors.backgroundSecondary].
 *
 * @param content - The content to be placed on the right side of the component.
 *
 * @param supportingContent - content that supports the title. Usually a text field.
 */
@Composable
fun HuiNavigationRow(
    title: String,
    modifier: Modifier = Modifier,
    testTag: String,
    subtitle: String? = null,
    leadingContent: @Composable (() -> Unit)? = null,
    trailingContent: @Composable (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    background: Color = HuiTheme.colors.background.backgroundSecondary,
    content: @Composable (RowScope.() -> Unit)? = {
        Icon(imageVector = Icons.Filled.KeyboardArrowRight, contentDescription = null)
    },
    supportingContent: @Composable (() -> Unit)? = null,
) {
    // This is read on every composition, even without onClick. It serves as the accessibility
    // label for the click action.
    val contentDescription = stringResource(id = R.string.hui_more_details_a11y_android)
    // Padding comes last in the chain, so the background and the click area both cover the padded
    // space. The background comes before the click handling, so press feedback draws over it.
    val modifierContent =
        modifier
            .let {
                // Color.Unspecified skips the background modifier entirely, so the row shows
                // whatever lies behind it.
                if(background != Color.Unspecified){
                    it.background(background)
                } else it
            }
            .let {
                // The row is clickable only when onClick is given. Without one it gets no button
                // role, click label or press feedback.
                if (onClick != null) {
                    it.huiClickable(
                        role = Role.Button,
                        onClick = { onClick?.invoke() },
                        onClickLabel = contentDescription
                    )
                } else it
            }
            .huiTestTag(testTag)
            .heightIn(min = HuiTheme.dimens.sixfold)
            .fillMaxWidth()
            .defaultContentPadding(top = HuiTheme.dimens.oneHalf, bottom = HuiTheme.dimens.oneHalf)

    Row(modifier = modifierContent, verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the list item all the width left over, which pushes content to the
        // row's right edge.
        HuiListItemContent(
            title = title,
            subtitle = subtitle,
            icon = leadingContent,
            trailingContent = trailingContent,
            modifier = Modifier.weight(1f),
            content = supportingContent,
        )
        // Passing null drops the default chevron and leaves nothing on the right side.
        if(content != null){
            // This sets the default tint for Icon and the default color for Text inside content,
            // including the default arrow.
            CompositionLocalProvider(
                LocalContentColor.provides(HuiTheme.colors.background.onBackground70),
                content = { content() },
            )
        }
    }
}

/* PREVIEW */
@Preview(showBackground = true, backgroundColor = 0xffffff)
@Composable
fun HuiNavigationRow_Preview() {
    HuiPreviewTheme {
        // This replaces the default chevron with text to show a custom right-side slot.
        HuiNavigationRow(
            title = "Personalized Segment",
            testTag = "navigation_row_preview",
            subtitle = "Complete online assessments to find out more about you.",
            supportingContent = {
                Text(text = "Content Here")
            },
            content = {
                Text(text = "Content Here")
            }
        )
    }
}

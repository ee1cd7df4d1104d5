/*
 * A collapsible section in Compose: a clickable header row with a title and a rotating arrow, over
 * a body that animates in and out. The overload with a composable title does all the layout and
 * holds no state. It reports each header click through onExpandedChanged and shows whatever
 * expanded value the caller passes back. The string-title overloads wrap the text in HuiText. One
 * of them keeps its own saveable expanded flag, so its callers need no state of their own. A
 * preview composable renders that self-managing variant for each value supplied by
 * BooleanPreviewProvider.
 */
package com.ibm.health.ui.compose.component.accordion

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.ibm.health.ui.compose.common.huiClickable
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.BooleanPreviewProvider
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.ibmhealth_ui_common.R

/**
 * Accordion contains a header that can be clicked to display/hide its content.
 * @param modifier modifier.
 * @param title the title of the accordion.
 * @param testTag a string representing the testTag.
 * @param expanded Whether the Accordion is expanded.
 * @param onExpandedChanged callback to notify whether the Accordion's header is clicked.
 * @param content the content the Accordion holds.
 */
@Composable
fun HuiAccordion(
    modifier: Modifier = Modifier,
    title: String,
    testTag: String,
    expanded: Boolean,
    onExpandedChanged: (Boolean) -> Unit,
    content: @Composable () -> Unit
) = HuiAccordion(modifier, testTag, title = { HuiText(title) }, expanded, onExpandedChanged, content)

/**
 * Stateless form: a click only calls onExpandedChanged with the negated flag, so the section stays
 * as it is until the caller recomposes with the new expanded value.
 */
@Composable
fun HuiAccordion(
    modifier: Modifier = Modifier,
    testTag: String,
    title: @Composable () -> Unit,
    expanded: Boolean,
    onExpandedChanged: (Boolean) -> Unit,
    content: @Composable () -> Unit
) {
    Column(modifier = modifier
        .fillMaxWidth()
        .background(HuiTheme.colors.background.backgroundSecondary)
    ) {
        // The state text announces the current state, while the hint names the action a click
        // would take, so an expanded accordion offers the collapse hint.
        val stateText = if (expanded) stringResource(R.string.hui_expanded_a11y) else stringResource(R.string.hui_collapsed_a11y)
        val hintText = if (expanded) stringResource(R.string.hui_collapse_hint_a11y_android) else stringResource(R.string.hui_expand_hint_a11y_android)
        // Because clickable comes before padding in the chain, the touch target includes the
        // vertical and horizontal padding. The Button role plus state description let
        // accessibility services read the row as a toggle.
        Row(modifier = Modifier.fillMaxWidth()
            .huiClickable(onClickLabel = hintText, onClick = { onExpandedChanged(!expanded) })
            .huiTestTag(testTag)
            .semantics {
                role = Role.Button
                stateDescription = stateText
            }
            .padding(vertical = HuiTheme.dimens.doubleHalf)
            .defaultHorizontalPadding(), verticalAlignment = Alignment.CenterVertically) {

            // Weight 1f gives the title all width left after the arrow, keeping the arrow at the
            // row's end; the title inherits h4 unless it sets its own style.
            Box(
                modifier = Modifier.weight(1f)
            ) {
                ProvideTextStyle(HuiTheme.typography.h4) {
                    title()
                }
            }

            // The angle animates between 0 (arrow down, collapsed) and -180 degrees (arrow up,
            // expanded); the icon has no description because the row's semantics already carry the
            // state.
            val rotationAngle by animateFloatAsState(targetValue = if (expanded) -180f else 0f, label = "rotation")
            Icon(
                modifier = Modifier.rotate(rotationAngle),
                imageVector = Icons.Filled.KeyboardArrowDown,
                contentDescription = null,
                tint = HuiTheme.colors.brand.brandAccent70)
        }

        // When expanded turns false, the body plays its exit animation and then leaves
        // composition.
        AnimatedVisibility(visible = expanded) {
            Box(Modifier
                .padding(bottom = HuiTheme.dimens.doubleHalf)
                .defaultHorizontalPadding(), contentAlignment = Alignment.TopStart) {
                content()
            }
        }
    }
}

/**
 * Accordion contains a header that can be clicked to display/hide its content.
 * @param title the title of the accordion.
 * @param testTag a string representing the testTag.
 * @param modifier modifier.
 * @param expanded Whether the Accordion is initially expanded.
 * @param contentPadding padding around the Accordion.
 * @param content the content the Accordion holds.
 */
@Composable
fun HuiAccordion(
    title: String,
    testTag: String,
    modifier: Modifier = Modifier,
    expanded: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(
        horizontal = HuiTheme.dimens.defaultBorderWidth
    ),
    content: @Composable () -> Unit
) {
    // rememberSaveable keeps the flag across recompositions and configuration changes, so the
    // expanded argument only seeds the first value. Later changes to it are ignored.
    val localExpanded = rememberSaveable { mutableStateOf(expanded) }

    // contentPadding is added to the caller's modifier before the inner Column's fillMaxWidth and
    // background, so the padding sits outside the coloured area.
    HuiAccordion(
        modifier.padding(contentPadding),
        testTag,
        title = { HuiText(title) },
        localExpanded.value,
        onExpandedChanged = { localExpanded.value = it },
        content = content
    )
}

@Composable
fun HuiAccordion_Preview(
    @PreviewParameter(BooleanPreviewProvider::class)
    isExpanded: Boolean
) {

    HuiPreviewTheme {
        val contentPadding = PaddingValues(
            horizontal = HuiTheme.dimens.zero
        )

        // Zero horizontal padding replaces the default border-width padding, so the preview shows
        // the accordion edge to edge.
        HuiAccordion(
            title = "TITLE",
            testTag = "Test",
            expanded = isExpanded,
            contentPadding = contentPadding
        ) {}
    }

}

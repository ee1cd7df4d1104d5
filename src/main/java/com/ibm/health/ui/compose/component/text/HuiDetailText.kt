package com.ibm.health.ui.compose.component.text

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString

import com.ibm.health.ui.compose.theme.HuiTheme

/**
 * This text component groups the specified [value] with the [label], both stacked vertically.
 *
 * @param label Label text
 * @param value Value text, which may contain links
 * @param merge If true, this text and any descendant semantic text nodes will merge their semantics at a top level. For
 *  example, links will be ignored, since they are valid semantic nodes. Defaults to true if there are no link
 *  annotations.
 * @param onUrlClick Callback for processing url clicks on link text
 */
@Composable
fun HuiDetailText(
    modifier: Modifier = Modifier,
    label: String,
    value: AnnotatedString,
    merge: Boolean = !value.hasLinks(),
    onUrlClick: ((url: String) -> Unit),
) = Column(
    modifier = if (merge) modifier.semantics(true) {} else modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {

    HuiText(
        text = label,
        style = HuiTheme.typography.h7
    )

    // Only the value gets the click handler. With the default merge, which is true only when the
    // value has no links, link nodes would be folded into the merged node.
    HuiText(
        text = value,
        style = HuiTheme.typography.body2,
        onUrlClick = onUrlClick
    )

}

/**
 * This text component groups the specified [value] with the [label], both stacked vertically. When [merge] is true,
 * descendant text is not considered.
 *
 * @param label Label text
 * @param value String to represent value text
 * @param merge If true, this text and any descendant semantic text nodes will merge their semantics at a top level. For
 *  example, links will be ignored, since they are valid semantic nodes. Defaults to true.
 */
@Composable
fun HuiDetailText(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    merge: Boolean = true,
) = HuiDetailText(
    modifier = modifier,
    label = label.toAnnotatedString(),
    value = value.toAnnotatedString(),
    merge = merge
)

/**
 * This text component groups the specified [value] with the [label], both stacked vertically.
 *
 * @param label Label text
 * @param value Value text
 */
@Composable
fun HuiDetailText(
    modifier: Modifier = Modifier,
    label: String,
    value: @Composable () -> Unit
) = Column(
    modifier = modifier
) {

    HuiText(
        text = label,
        style = HuiTheme.typography.h7
    )

    // Text inside the slot inherits body2 unless it sets its own style. This overload applies no
    // semantics merging, so the slot's nodes stay separate.
    ProvideTextStyle(
        value = HuiTheme.typography.body2
    ) {
        value()
    }

}

/**
 * This text component groups the specified [value] with the [label], both stacked vertically. Blank label or value
 * text is not shown.
 *
 * @param label Label text
 * @param value Value text
 * @param merge If true, this text and any descendant semantic text nodes will merge their semantics at a top level.
 *  Defaults to true.
 */
@Composable
fun HuiDetailText(
    modifier: Modifier = Modifier,
    label: AnnotatedString,
    value: AnnotatedString,
    merge: Boolean = true,
) = Column(
    modifier = if (merge) modifier.semantics(true) {} else modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {

    // A blank label renders nothing instead of an empty text line above the value.
    label.takeIf { it.isNotBlank() }?.let {
        HuiText(
            text = label,
            style = HuiTheme.typography.h7
        )
    }

    // Blank values are dropped too, and the String overload resolves to this one, so a blank
    // String label or value is never shown.
    value.takeIf { it.isNotBlank() }?.let {
        HuiText(
            text = value,
            style = HuiTheme.typography.body2
        )
    }

}

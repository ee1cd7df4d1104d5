package com.ibm.health.ui.compose.component.checkbox

import com.ibm.health.ui.compose.utils.HuiPreview
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ibm.health.common.utils.takeIfNotBlank
import com.ibm.health.ui.compose.common.huiClickable
import com.ibm.health.ui.compose.common.isActionUp
import com.ibm.health.ui.compose.common.rememberInteractionSource
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.component.text.hasLinks
import com.ibm.health.ui.compose.component.text.toAnnotatedString
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.ibmhealth.ui.compose.R

/**
 * The style of the clickable element that is rendered
 * @param checked The state of the checkbox
 * @param onCheckedChange If not null, need to supply a callback that is called when the
 * user interacts with the checkbox.
 * @param modifier Modifier to apply to this checkbox.
 * @param enabled Whether or not this checkbox element can be interacted with.
 * @param error an optional text to show if the checkbox is in an error state. This also
 * supplies an alert status for accessibility. The error message should be localized to the
 * current locale.
 */
@WithoutVectorIcons
@Composable
fun HuiLeadingCheckbox(
    label: String,
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    error: String? = null,
    textStyle: TextStyle = HuiTheme.typography.body2
) {
    // This overload ignores clicks on any links in the label.
    HuiLeadingBaseItem(
        label = label.toAnnotatedString(),
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        error = error,
        onUrlClick = {},
        textStyle = textStyle
    )
}

/**
 * The style of the clickable element that is rendered
 * @param label the content for the checkbox label
 * @param checked The state of the checkbox
 * @param onCheckedChange If not null, need to supply a callback that is called when the
 * user interacts with the checkbox.
 * @param modifier Modifier to apply to this checkbox.
 * @param enabled Whether or not this checkbox element can be interacted with.
 * @param error an optional text to show if the checkbox is in an error state. This also
 * supplies an alert status for accessibility. The error message should be localized to the
 * current locale.
 * @param onUrlClick If not null, the callback to be called when a link in the label is being clicked.
 * @param textStyle Override text style to adjusted font in the ui library
 * @param testTagUrl an optional test tag setting which can be used to uniquely identify the URL in UI tests as well
 *                   which can be a static predefined value, or a localized String.
 */
@WithVectorIcons
@Composable
fun HuiLeadingCheckbox(
    label: AnnotatedString,
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    error: String? = null,
    textStyle: TextStyle = HuiTheme.typography.body2,
    testTagUrl: String = "DefaultUrlTestTag",
    onUrlClick: ((url: String) -> Unit)? = null
) {
    // Read here in composition because it is a composable call and cannot be made inside the click
    // lambda.
    val externalLinkNavigator = HuiTheme.integrations.externalLinkNavigator()

    HuiLeadingBaseItem(
        label = label,
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        error = error,
        onUrlClick = { onUrlClick?.invoke(it) ?: externalLinkNavigator.openExternalLink(it) },
        textStyle = textStyle,
        testTagUrl = testTagUrl
    )
}

/**
 * The style of the clickable element that is rendered
 *
 * @param content a [HuiText] with the label for the leading checkbox
 * @param checked The state of the checkbox
 * @param onCheckedChange If not null, need to supply a callback that is called when the
 * user interacts with the checkbox.
 * @param modifier Modifier to apply to this checkbox.
 * @param enabled Whether or not this checkbox element can be interacted with.
 * @param shape Determines which checkbox icon to use
 */
@Composable
@WithoutVectorIcons
fun HuiLeadingCheckbox(
    content: @Composable () -> Unit,
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: CheckboxIconShape = CheckboxIconShape.Square
) {
    val interactionSource = rememberInteractionSource()
    // Same rule as in HuiLeadingBaseItem: 4.2.sp.value.dp is a fixed 4.2.dp, unaffected by font
    // scale.
    val topPadding = 4.2.sp.value.dp

    val clickModifier = modifier.huiClickable(
        interactionSource = interactionSource,
        enabled = enabled,
        role = shape.semanticRole
    ) {
        // Same toggle rule: the caller must feed the new value back through checked.
        onCheckedChange?.invoke(!checked)
    }.heightIn(min = HuiTheme.dimens.sixfold)
        .padding(HuiTheme.dimens.defaultBorderWidth)

    Row(
        modifier = clickModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically

    ) {
        val iconModifier = Modifier.padding(top = topPadding)

        // Unchecked looks the same whether enabled or not; only the checked state has a disabled
        // variant.
        val entryCheckbox = when {
            checked && enabled -> CheckboxIconState.CheckedEnabled
            checked && !enabled -> CheckboxIconState.CheckedDisabled
            else -> CheckboxIconState.Unchecked
        }

        // Checkbox Icon
        when (shape) {
            CheckboxIconShape.Square -> HuiSquaredCheckboxIcon(iconModifier, entryCheckbox)
            CheckboxIconShape.RadioButton -> HuiRadioButtonIcon(iconModifier, entryCheckbox)
        }

        // Label content inherits onBackground100 unless it sets its own colour.
        CompositionLocalProvider(LocalContentColor provides HuiTheme.colors.background.onBackground100) {
            val checkboxModifier = Modifier
                .weight(1f)
                .padding(
                    start = HuiTheme.dimens.double,
                    end = HuiTheme.dimens.oneHalf
                )
                .huiToggleableStateDescription(checked)

            Column(
                modifier = checkboxModifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                content.invoke()
            }
        }
    }
}

@Composable
@WithVectorIcons
fun HuiLeadingBaseItem(
    label: AnnotatedString,
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    error: String? = null,
    onUrlClick: (url: String) -> Unit,
    shape: CheckboxIconShape = CheckboxIconShape.Square,
    textStyle: TextStyle,
    testTagUrl: String = "DefaultUrlTestTag"
) {
    // Attached to the label text so the key handler above can move focus onto it.
    val focusRequester = remember { FocusRequester() }

    val verticalAlignmentState = remember { mutableStateOf(Alignment.CenterVertically) }
    val interactionSource = rememberInteractionSource()
    // Uses the bare number of the sp value: 4.2.sp.value is 4.2f, giving 4.2.dp. The offset
    // therefore does not grow with the user's font scale.
    val topPadding = 4.2.sp.value.dp

    // The min height and border padding apply to the whole clickable row, label included.
    val clickModifier = modifier.huiClickable(
        interactionSource = interactionSource,
        enabled = enabled,
        role = shape.semanticRole
    ) {
        // Passes the negated current value; the checkbox holds no state of its own and only
        // changes when the caller updates checked. With a null callback the row still responds to
        // clicks but nothing changes.
        onCheckedChange?.invoke(!checked)
    }.heightIn(min = HuiTheme.dimens.sixfold)
        .padding(HuiTheme.dimens.defaultBorderWidth)

    // Moving right from the checkbox focuses the label so its links can be reached by keyboard
    val modifierToApply = if (label.hasLinks()) {
        // Every DirectionRight event is consumed, down and up alike, so default focus traversal
        // never handles it. Focus moves only on key release, to the label via focusRequester.
        clickModifier.onKeyEvent { keyEvent ->
            when (keyEvent.key) {
                Key.DirectionRight -> {
                    if (keyEvent.isActionUp) {
                        focusRequester.requestFocus()
                    }
                    true
                }
                else -> false
            }
        }
    } else {
        clickModifier
    }

    Row(
        modifier = modifierToApply,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = verticalAlignmentState.value

    ) {
        val iconModifier = Modifier.padding(top = topPadding)

        val iconState = when {
            // A non-blank error takes priority, so a checked box in error still shows the error
            // icon.
            !error.isNullOrBlank() -> CheckboxIconState.Error
            checked && enabled -> CheckboxIconState.CheckedEnabled
            checked && !enabled -> CheckboxIconState.CheckedDisabled
            else -> CheckboxIconState.Unchecked
        }

        // Checkbox Icon
        when (shape) {
            CheckboxIconShape.Square -> HuiSquaredCheckboxIcon(iconModifier, iconState)
            CheckboxIconShape.RadioButton -> HuiRadioButtonIcon(iconModifier, iconState)
        }

        CompositionLocalProvider(LocalContentColor provides HuiTheme.colors.background.onBackground100) {
            val checkboxModifier = Modifier
                .weight(1f)
                .padding(
                    start = HuiTheme.dimens.double,
                    end = HuiTheme.dimens.oneHalf
                )
                .huiToggleableStateDescription(checked)
                .semantics {
                    // The error semantic is set only for a non-blank message.
                    error?.takeIfNotBlank()?.let { error(it) }
                    // Screen readers get the label's plain text, without its styling or link
                    // spans.
                    contentDescription = label.text
                }
            Column(
                modifier = checkboxModifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Starts at 1, so the first frame is treated as a single line until the text has
                // been laid out.
                val lineCount = remember { mutableIntStateOf(1) }
                // A single-line label with no error message stays centred on the icon. Two or more
                // lines, or a non-blank error below the label, align to the top.
                val textVerticalAlignment =
                    when {
                        lineCount.intValue != 1 -> Alignment.Top
                        error.isNullOrBlank() -> Alignment.CenterVertically
                        else -> Alignment.Top
                    }

                HuiText(
                    text = label,
                    modifier = Modifier
                        .focusRequester(focusRequester)
                        .huiTestTag(testTagUrl),
                    onClick = {
                        onCheckedChange?.invoke(!checked)
                    },
                    interactionSource = interactionSource,
                    onUrlClick = onUrlClick,
                    onTextLayout = {
                        lineCount.intValue = it.lineCount
                    },
                    style = textStyle
                )

                // Written during composition from lineCount, which onTextLayout updates. The first
                // pass lays the row out centred, and once the label reports more than one line the
                // next recomposition switches the whole row to Top.
                verticalAlignmentState.value = textVerticalAlignment

                // Blank error strings are treated as no error message.
                if (!error.isNullOrBlank()) {
                    HuiText(
                        text = error,
                        color = HuiTheme.colors.signal.danger,
                        style = HuiTheme.typography.support
                    )
                }
            }
        }
        // Trailing danger icon, faded in and out as a non-blank error appears or clears.
        AnimatedVisibility(
            visible = !error.isNullOrBlank(),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            HuiCheckboxIcon(
                modifier = iconModifier,
                painter = painterResource(R.drawable.hui_ic_exclamationmark_circle_fill_colored_danger_ega)
            )
        }
    }
}

/* PREVIEWS */

@HuiPreview
@WithVectorIcons
@Composable
fun HuiLeadingCheckbox_Preview() {
    HuiPreviewTheme {
        Column(
            verticalArrangement = Arrangement.spacedBy(HuiTheme.dimens.tenfold),
            modifier = Modifier.padding(HuiTheme.dimens.fourfold)
        ) {
            HuiLeadingCheckbox(
                label = "I use images, gifs and videos as main communication.",
                checked = false,
                onCheckedChange = {}
            )

            HuiLeadingCheckbox(
                label = "I use images, gifs and videos as main communication.",
                checked = false,
                enabled = false,
                onCheckedChange = {}
            )

            HuiLeadingCheckbox(
                label = "I use images, gifs and videos as main communication.",
                checked = true,
                onCheckedChange = {}
            )

            HuiLeadingCheckbox(
                label = "I use images, gifs and videos as main communication.",
                checked = true,
                enabled = false,
                onCheckedChange = {}
            )

            HuiLeadingCheckbox(
                label = "I use images, gifs and videos as main communication.",
                checked = false,
                onCheckedChange = {},
                error = "Consent is required."
            )

            HuiLeadingCheckbox(
                label = "I use images, gifs and videos as main communication. <b>Text</b>".toAnnotatedString(),
                checked = true,
                enabled = false,
                error = "Consent is required.",
                onCheckedChange = {},
            )
        }
    }
}

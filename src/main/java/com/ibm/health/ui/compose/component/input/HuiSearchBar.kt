package com.ibm.health.ui.compose.component.input

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ibm.health.ui.compose.common.HuiFocusProperties
import com.ibm.health.ui.compose.common.rememberInteractionSource
import com.ibm.health.ui.compose.component.button.HuiIconButton
import com.ibm.health.ui.compose.extensions.withDefaultBehaviorOnDone
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.LocalParentTestTag
import com.ibm.health.ui.compose.utils.OverrideResources
import com.ibm.health.ui.compose.utils.ProvideParentTestTag
import com.ibm.health.ui.compose.utils.defaultVisualTransformation
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.ibmhealth_ui_common.R

/**
 * A search bar based on an outlined text field that matches the [HuiTheme].
 *
 * A [placeholder] and/or [leadingIcon] can be specified. A clear button can be shown to clear the
 * [value] on the spot if it is not empty.
 *
 * @param value The input [TextFieldValue] to be shown in the [HuiSearchBar].
 * @param onValueChange The callback that is triggered when the input service updates the text
 * within the [HuiSearchBar]. An updated text comes as a parameter of the callback but it is handled
 * by the caller.
 * @param modifier Optional [Modifier] for styling.
 * @param testTag The test tag provided as parent test tag to the content of the [HuiSearchBar].
 * @param enabled Controls the enabled state of the [HuiSearchBar].
 * @param readOnly Controls the readonly state of the [HuiSearchBar].
 * @param placeholder An optional placeholder composable to display when the input text is empty.
 * A default value is `null`.
 * @param filterInput A function to modify the text input provided by the user before it is sent to
 * the caller. The change is only sent if the text, the selection or the composition changed. A
 * default value is to return an input text as it is.
 * @param leadingIcon An optional icon to show at the beginning of the [HuiSearchBar]. A default
 * value is `null`.
 * @param clearable Whether to show the clear button if the [value] is not empty.
 * @param onClear A callback to be invoked when the clear button is pressed. By default the value
 * is cleared.
 * @param clearButtonLabel A label to describe the clear button. The label will be combined with the
 * default delete value button content description with a whitespace as a separator. A default
 * value is `null`.
 * @param shape The shape of the bar.
 * @param keyboardOptions Software keyboard options that contain configuration such as
 * [KeyboardType] and [ImeAction].
 * @param visualTransformation The visual transformation filter for changing the visual
 * representation of the input. The default value is derived from the [keyboardOptions].
 * @param keyboardActions When the input service emits an IME action, the corresponding callback is
 * called. Note that this IME action may be different from what you specified in
 * [KeyboardOptions.imeAction].
 * @param maxLines the maximum height in terms of maximum number of visible lines. The field is
 * single line if it is 1.
 * @param interactionSource the [MutableInteractionSource] representing the stream of
 * [Interaction]s for this TextField. You can create and pass in your own remembered
 * [MutableInteractionSource] to observe [Interaction]s and customize the appearance / behavior of
 * this TextField in different [Interaction]s.
 * @param focusRequester The [FocusRequester] of the text field. It gets the focus back when the
 * focused clear button is pressed.
 */
@Composable
fun HuiSearchBar(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    testTag: String,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    placeholder: (@Composable () -> Unit)? = null,
    filterInput: (String) -> String = { input -> input },
    leadingIcon: (@Composable () -> Unit)? = null,
    clearable: Boolean = true,
    onClear: () -> Unit = { onValueChange(TextFieldValue()) },
    clearButtonLabel: String? = null,
    shape: CornerBasedShape = HuiTheme.shapes.small,
    keyboardOptions: KeyboardOptions = huiDefaultKeyboardOptions,
    visualTransformation: VisualTransformation = keyboardOptions.defaultVisualTransformation(),
    keyboardActions: KeyboardActions = LocalKeyboardActions.current,
    maxLines: Int = 1, // singleLine is true
    interactionSource: MutableInteractionSource = rememberInteractionSource(),
    focusRequester: FocusRequester = remember { FocusRequester() }
) {
    // This is the same resource that the trailing icon uses for its description.
    val clearContentDescription = stringResource(id = R.string.hui_delete_value_button_a11y)
    val focusManager = LocalFocusManager.current
    val clearButtonInteractionSource = rememberInteractionSource()
    // The focus of the clear button is collected from the same interaction source that the
    // trailing icon's button uses.
    val isClearButtonFocused = clearButtonInteractionSource.collectIsFocusedAsState().value
    // One requester is shared by inputModifiers and the clear button, so both address the same
    // focus target.
    val clearButtonFocusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // The flag requires both clearable and non-empty text. MaterialTextField drops the trailing
    // icon whenever the text is blank. So for whitespace-only text such as "  " this flag is true,
    // but no clear button is composed.
    val showClearButton = clearable && value.text.isNotEmpty()
    // This starts as null and is remembered across recompositions. It is handed to inputModifiers
    // as mutable state.
    val huiFocusProperties: MutableState<HuiFocusProperties?> = remember { mutableStateOf(null) }
    // The State itself is passed, not its value, so reads happen inside inputModifiers.
    val isFocused = interactionSource.collectIsFocusedAsState()
    // The Material field styles some of its content, such as the placeholder, with subtitle1.
    // Mapping subtitle1 to body2 makes that content match the body2 textStyle of the input text.
    MaterialTheme(
        typography = MaterialTheme.typography.copy(
            subtitle1 = HuiTheme.typography.body2
        )
    ) {
        // This is read before ProvideParentTestTag, so it holds the enclosing tag rather than
        // testTag. Both are passed to inputModifiers.
        val parentTestTag = LocalParentTestTag.current
        ProvideParentTestTag(testTag) {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The override only applies to the composables inside this block.
                OverrideResources(
                    values = *arrayOf(androidx.compose.ui.R.string.default_error_message to "")
                ) {
                    // Blank out the default error description of the text field
                    val keyboardActionRunner = KeyboardActionRunner(
                        keyboardActions,
                        focusManager,
                        LocalSoftwareKeyboardController.current
                    )
                    // The filtered text is compared against the current value, but selection and
                    // composition come from newValue. A change is forwarded only if one of the
                    // three differs. With a lowercasing filter, typing "A" into an empty field
                    // gives newText "a", which differs from "", so it is forwarded with text "a".
                    // onValueChange is never called for an event that changes nothing after
                    // filtering.
                    MaterialTextField(
                        value = value,
                        modifier = Modifier.inputModifiers(
                            maxLines,
                            keyboardActionRunner,
                            keyboardOptions,
                            huiFocusProperties,
                            focusManager,
                            showClearButton,
                            keyboardController,
                            rememberCoroutineScope(),
                            isClearButtonFocused,
                            clearButtonFocusRequester,
                            focusRequester,
                            isFocused,
                            parentTestTag,
                            testTag,
                            clearContentDescription,
                            clearable,
                            onClear
                        ),
                        onValueChange = { newValue ->
                            val newText = filterInput(newValue.text)
                            if (
                                value.text != newText ||
                                value.selection != newValue.selection ||
                                value.composition != newValue.composition
                            )
                                onValueChange(newValue.copy(text = newText))
                        },
                        enabled = enabled,
                        readOnly = readOnly,
                        placeholder = placeholder,
                        leadingIcon = leadingIcon,
                        onClear = onClear,
                        clearButtonLabel = clearButtonLabel,
                        options = keyboardOptions.minimalDefaultSettings(),
                        transformation = visualTransformation,
                        actions = keyboardActions
                            .withDefaultBehaviorOnDone(LocalSoftwareKeyboardController.current),
                        maxLines = maxLines,
                        interactionSource = interactionSource,
                        focusRequester = focusRequester,
                        clearButtonFocusRequester = clearButtonFocusRequester,
                        clearButtonInteractionSource = clearButtonInteractionSource,
                        showClearable = showClearButton,
                        shape = shape
                    )
                }
            }
        }
    }
}

/**
 * The outlined text field of the [HuiSearchBar]. The clear button is shown as trailing icon while
 * the text is not blank.
 */
@Composable
private fun MaterialTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    readOnly: Boolean,
    placeholder: (@Composable () -> Unit)?,
    leadingIcon: (@Composable () -> Unit)?,
    onClear: () -> Unit,
    clearButtonLabel: String?,
    options: KeyboardOptions,
    transformation: VisualTransformation,
    actions: KeyboardActions,
    maxLines: Int,
    interactionSource: MutableInteractionSource,
    focusRequester: FocusRequester,
    clearButtonFocusRequester: FocusRequester,
    clearButtonInteractionSource: MutableInteractionSource,
    showClearable: Boolean,
    shape: CornerBasedShape = HuiTheme.shapes.small
) {
    // The keyboard options passed to OutlinedTextField are those returned by
    // minimalDefaultSettings on the given options.
    val minimumKeyboardOptions = options.minimalDefaultSettings()
    // The field is single line only when maxLines is exactly 1, which is the default.
    val singleLine: Boolean = maxLines == 1
    val color: Color = if (value.text.isNotBlank()) HuiTheme.colors.background.onBackground100
    else HuiTheme.colors.background.onBackground70

    // Focused and unfocused borders share the same colour, so focus is not shown by a border
    // colour change.
    val textFieldColors = TextFieldDefaults.outlinedTextFieldColors(
        focusedBorderColor = HuiTheme.colors.background.onBackground60,
        focusedLabelColor = HuiTheme.colors.background.onBackground100,
        cursorColor = HuiTheme.colors.brand.brandAccent70,
        unfocusedBorderColor = HuiTheme.colors.background.onBackground60,
        unfocusedLabelColor = color,
        placeholderColor = HuiTheme.colors.background.onBackground70,
    )

    // isError is fixed to false and label is null. Only the placeholder, the icons and the clear
    // button decorate the field.
    OutlinedTextField(
        value,
        onValueChange,
        modifier,
        enabled,
        readOnly,
        textStyle = HuiTheme.typography.body2,
        label = null,
        placeholder = placeholder,
        leadingIcon = leadingIcon,
        trailingIcon =
            if (value.text.isBlank()) null else {
                {
                    HuiTextFieldTrailingIcon(
                        showClearable = showClearable,
                        clearButtonLabel = clearButtonLabel,
                        onClear = onClear,
                        focusRequester = focusRequester,
                        clearButtonFocusRequester = clearButtonFocusRequester,
                        clearButtonInteractionSource = clearButtonInteractionSource
                    )
                }
            },
        isError = false,
        visualTransformation = transformation,
        keyboardOptions = minimumKeyboardOptions,
        keyboardActions = actions,
        singleLine = singleLine,
        maxLines = maxLines,
        shape = shape,
        interactionSource = interactionSource,
        colors = textFieldColors
    )
}

@Composable
private fun HuiTextFieldTrailingIcon(
    showClearable: Boolean,
    clearButtonLabel: String?,
    onClear: () -> Unit,
    focusRequester: FocusRequester,
    clearButtonFocusRequester: FocusRequester,
    clearButtonInteractionSource: MutableInteractionSource,
) {
    val clearContentDescription = stringResource(id = R.string.hui_delete_value_button_a11y)
    // This is read as a plain value at composition. The onClick lambda captures the focus state
    // from the last recomposition, not the state at click time.
    val isClearButtonFocused = clearButtonInteractionSource.collectIsFocusedAsState().value
    // Only showClearable drives this animation. Once the text turns blank, the trailing icon is
    // removed at once, so fadeOut plays only when showClearable turns false while the text is
    // still non-blank.
    AnimatedVisibility(
        visible = showClearable,
        exit = fadeOut(),
        // Fade in after a third of the animation duration
        enter = fadeIn(keyframes { delayMillis = durationMillis / 3 }),
        content = {
            val buttonModifier = Modifier
                .semantics {
                    // When clearButtonLabel is null, the description begins with a single space
                    // before the resource text. With a label of "Search", it reads "Search"
                    // followed by a space and the resource text.
                    contentDescription =
                        "${clearButtonLabel ?: ""} $clearContentDescription" }
                .huiTestTag("ClearButton")
            HuiIconButton(
                modifier = buttonModifier,
                onClick = {
                    onClear()
                    if (isClearButtonFocused) {
                        // Clearing empties the text, which removes the trailing icon and the
                        // button with it. Focus is therefore moved back to the text field, but
                        // only when the button held focus.
                        focusRequester.requestFocus()
                    }
                },
                focusRequester = clearButtonFocusRequester,
                interactionSource = clearButtonInteractionSource,
                content = {
                    Image(
                        imageVector = Icons.Filled.Clear,
                        contentDescription = null,
                        modifier = Modifier.testTag("Icon")
                    )
                }
            )
        },
    )
}

@Preview(group = "Components|Layouts")
@Composable
fun HuiSearchBar_Preview() {
    HuiPreviewTheme(
        content = {
            Column {
                HuiSearchBar(
                    value = labelValue,
                    leadingIcon = {
                        Icon(
                            imageVector = Icons.Filled.Call,
                            contentDescription = null,
                            tint = HuiTheme.colors.background.onBackground100,
                        )
                    },
                    onValueChange = { labelValue = it },
                    modifier = Modifier,
                    testTag = "Demo",
                    enabled = true,
                    readOnly = false,
                    shape = RoundedCornerShape(20.dp)
                )
                // The filter removes newline characters, so pasted multi-line text is joined into
                // one line.
                HuiSearchBar(
                    value = foldValue,
                    leadingIcon = null,
                    onValueChange = { foldValue = it },
                    modifier = Modifier,
                    placeholder = { Text(text = "Placeholder label") },
                    filterInput = { newText -> newText.replace("\n", "") },
                    testTag = "Demo - Noisy Editor",
                    enabled = true,
                    readOnly = false,
                    shape = RoundedCornerShape(20.dp)
                )
                // The text is lowercased both by filterInput and again here. Empty text is stored
                // unchanged.
                HuiSearchBar(
                    value = lowerValue,
                    leadingIcon = null,
                    onValueChange = {
                        lowerValue =
                            if (it.text.isEmpty()) {
                                // Empty text keeps its selection and composition as received.
                                it
                            } else {
                                TextFieldValue(
                                    text = it.text.lowercase(),
                                    selection = it.selection,
                                    composition = it.composition
                                )
                            }
                    },
                    modifier = Modifier,
                    clearable = true,
                    testTag = "Demo - Initial clearable state",
                    enabled = true,
                    readOnly = false,
                    placeholder = { Text(text = "Make me lower case") },
                    filterInput = { input -> input.lowercase() }
                )
                // This bar is disabled and read-only but has non-blank text, so with clearable at
                // its default the trailing clear icon is still composed.
                HuiSearchBar(
                    value = TextFieldValue("This is All Upper Case"),
                    onValueChange = { },
                    leadingIcon = null,
                    modifier = Modifier,
                    testTag = "Demo - Alex",
                    enabled = false,
                    readOnly = true,
                    shape = RoundedCornerShape(20.dp)
                )
            }
        }
    )
}

@Preview(group = "Components|Layouts")
@Composable
fun HuiSearchBar_PlaceHolder_Preview() {
    HuiPreviewTheme(
        content = {
            Column {
                // The value is empty, so no clear button is shown. Its onValueChange writes
                // labelValue, which this bar does not display.
                HuiSearchBar(
                    value = TextFieldValue(),
                    leadingIcon = {
                        Icon(
                            imageVector = Icons.Filled.Call,
                            contentDescription = null,
                            tint = HuiTheme.colors.background.onBackground100,
                        )
                    },
                    onValueChange = { labelValue = it },
                    modifier = Modifier,
                    testTag = "Demo - With leading icon",
                    readOnly = true,
                    enabled = false,
                )
                HuiSearchBar(
                    value = TextFieldValue(),
                    leadingIcon = {
                        Icon(
                            imageVector = Icons.Filled.Call,
                            contentDescription = null,
                            tint = HuiTheme.colors.background.onBackground100,
                        )
                    },
                    onValueChange = { labelValue = it },
                    modifier = Modifier,
                    testTag = "Demo - Without leading icon",
                    placeholder = { Text(text = "Disabled") },
                    filterInput = { input -> input.lowercase() }
                )
            }
        }
    )
}

@Preview(group = "Components|Layouts")
@Composable
fun HuiSearchBar_Value_Preview() {
    HuiPreviewTheme(
        content = {
            Column {
                HuiSearchBar(
                    value = labelValue,
                    leadingIcon = null,
                    onValueChange = { labelValue = it },
                    modifier = Modifier,
                    testTag = "Demo - edge case"
                )
                HuiSearchBar(
                    value = TextFieldValue("Alex Sample"),
                    leadingIcon = null,
                    onValueChange = { },
                    modifier = Modifier,
                    testTag = "Demo - Alex"
                )
                HuiSearchBar(
                    value = TextFieldValue(wrapLabel),
                    leadingIcon = {
                        Icon(
                            imageVector = Icons.Filled.Call,
                            contentDescription = null,
                            tint = HuiTheme.colors.background.onBackground100,
                        )
                    },
                    onValueChange = { },
                    modifier = Modifier,
                    testTag = "Demo - Long text"
                )
                // This bar always shows fixed text, but its edits are written to labelValue, which
                // the bars at 335 and 448 display.
                HuiSearchBar(
                    value = TextFieldValue("#ItHasToBeDone"),
                    leadingIcon = null,
                    onValueChange = { labelValue = it },
                    modifier = Modifier,
                    testTag = "Demo - Long text2"
                )
            }
        }
    )
}

/**
 * These top-level states are shared by all previews, so edits in one preview show up in every bar
 * bound to the same variable.
 */
private var labelValue by mutableStateOf(TextFieldValue())
private var foldValue by mutableStateOf(TextFieldValue())
private var lowerValue by mutableStateOf(TextFieldValue())

/**
 * This value is far longer than the bar width and is shown with maxLines at 1.
 */
private const val wrapLabel =
    "IF you are reading this code until the end, I hope you will find your happiness one day, " +
        "if not, I hope it too!"

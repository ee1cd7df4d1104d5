/*
 * Builds the modifier chain for a text input, adding accessibility semantics, a test tag, focus
 * wiring, full width and key handling. The callback of consumeHuiFocusProperties stores its value
 * in huiFocusProperties, and the Tab handler later reads that state to choose explicit previous or
 * next targets. Enter in a single-line field runs the IME action through KeyboardActionRunner. Tab
 * steps focus, visiting the clear button before leaving the field when that button is shown.
 */
package com.ibm.health.ui.compose.component.input

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.isShiftPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import com.ibm.health.ui.compose.common.HuiFocusProperties
import com.ibm.health.ui.compose.common.consumeHuiFocusProperties
import com.ibm.health.ui.compose.common.isActionDown
import com.ibm.health.ui.compose.common.hasKeyboardFocusBorder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun Modifier.inputModifiers(
    maxLines: Int,
    keyboardActionRunner: KeyboardActionRunner,
    keyboardOptions: KeyboardOptions,
    huiFocusProperties: MutableState<HuiFocusProperties?>,
    focusManager: FocusManager,
    showClearable: Boolean,
    keyboardController: SoftwareKeyboardController?,
    scope: CoroutineScope? = null,
    clearButtonHasFocus: Boolean,
    clearButtonFocusRequester: FocusRequester,
    focusRequester: FocusRequester,
    isFocused: State<Boolean>,
    parentTestTag: String,
    testTag: String,
    clearLabel: String,
    clearable: Boolean,
    onClear: () -> Unit
) = this
    .semantics { hasKeyboardFocusBorder = true }
    .testTag(parentTestTag + testTag)
    .consumeHuiFocusProperties { huiFocusProperties.value = it }
    .semantics {
        // The live region is set only while the field is focused, so only the focused field
        // announces changes politely.
        if (isFocused.value) {
            liveRegion = LiveRegionMode.Polite
        }

        if (clearable) {
            // The clear action is offered only when clearable is true; returning true reports the
            // action as handled.
            customActions = listOf(
                CustomAccessibilityAction(clearLabel) {
                    onClear.invoke()
                    true
                }
            )
        }
    }
    .focusRequester(focusRequester)
    .fillMaxWidth()
    .onPreviewKeyEvent {
        when (it.key) {
            Key.Enter -> {
                // A single-line field consumes Enter on both key down and key up but runs the
                // action only on down, so each press fires once. A multi-line field passes Enter
                // on to the field.
                if (maxLines == 1) {
                    if (it.isActionDown) keyboardActionRunner.runAction(keyboardOptions.imeAction)
                    true
                } else {
                    false
                }
            }
            Key.Tab -> {
                if (it.isActionDown) {
                    if (it.isShiftPressed) {
                        // An explicit previous target wins over plain focus traversal.
                        if (huiFocusProperties.value?.previous !== null) {
                            huiFocusProperties.value?.previous?.requestFocus()
                        } else {
                            focusManager.moveFocus(FocusDirection.Previous)
                        }
                    } else {
                        // The first forward Tab lands on a shown clear button. Once
                        // clearButtonHasFocus is true, the next Tab moves past it.
                        if (showClearable && !clearButtonHasFocus) {
                            clearButtonFocusRequester.requestFocus()
                        } else {
                            if (huiFocusProperties.value?.next !== null) {
                                huiFocusProperties.value?.next?.requestFocus()
                            } else {
                                // With a null scope no focus move happens, yet the Tab is still
                                // consumed.
                                scope?.launch {
                                    keyboardController?.hide()
                                    // 50 ms wait to hide the keyboard
                                    delay(50)
                                    // Focus moves only after the hide and the delay have run
                                    // inside the coroutine.
                                    focusManager.moveFocus(FocusDirection.Next)
                                }
                            }
                        }
                    }
                }
                // Tab is consumed for both down and up events, so the default focus traversal
                // never also runs.
                true
            }
            else -> {
                false
            }
        }
    }

package com.ibm.health.ui.compose.component.input

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Stable
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction

/**
 * Helper class for properly forwarding keyboard events to the [KeyboardActions].
 * Use this class in your composable where receive [KeyboardOptions] and [KeyboardActions].
 * Then get properly managed by yourself.
 * For each event required by [KeyboardOptions], provide an action inside [KeyboardActions] of your UI component.
 */
@Stable
class KeyboardActionRunner(
    val keyboardActions: KeyboardActions,
    val focusManager: FocusManager,
    val softwareKeyboardController: SoftwareKeyboardController?
) : KeyboardActionScope {
    /**
     * A callback set in keyboardActions replaces the default behaviour; Default, None and unset
     * callbacks fall back to defaultKeyboardAction. Callbacks get this runner as scope, so they
     * can still call defaultKeyboardAction themselves.
     */
    fun runAction(imeAction: ImeAction) {
        when (imeAction) {
            ImeAction.Done -> keyboardActions.onDone
            ImeAction.Go -> keyboardActions.onGo
            ImeAction.Next -> keyboardActions.onNext
            ImeAction.Previous -> keyboardActions.onPrevious
            ImeAction.Search -> keyboardActions.onSearch
            ImeAction.Send -> keyboardActions.onSend
            ImeAction.Default, ImeAction.None -> null
            else -> error("invalid ImeAction")
        }?.invoke(this) ?: defaultKeyboardAction(imeAction)
    }

    /**
     * Only Next, Previous and Done have a default effect; Done hides the software keyboard only
     * when a controller exists.
     */
    override fun defaultKeyboardAction(imeAction: ImeAction) {
        when (imeAction) {
            ImeAction.Next -> focusManager.moveFocus(FocusDirection.Next)
            ImeAction.Previous -> focusManager.moveFocus(FocusDirection.Previous)
            ImeAction.Done -> softwareKeyboardController?.hide()
            ImeAction.Go -> {}
            ImeAction.Search -> {}
            ImeAction.Send -> {}
            ImeAction.Default -> {}
            ImeAction.None -> {}
        }
    }
}

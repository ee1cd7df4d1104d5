/*
 * Shows a bottom sheet with a single input field and reports the entered text as this screen's
 * String result. The view model comes from the supplied factory, which gets this screen as its
 * error-event sink. The model's validity state turns the OK button on or off. OK re-checks the
 * form before it stores the result.
 */
package com.ibm.health.ui.inputscreens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.ensody.reactivestate.ErrorEvents
import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.ui.viewmodels.SingleInputViewModel
import com.ibm.health.common.utils.UiString
import com.ibm.health.ui.compose.component.bottomsheet.ConfirmationDialogOptions
import com.ibm.health.ui.compose.component.text.toAnnotatedString
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult

@Composable
fun <T : ErrorEvents> HuiScreenWithResult<String>.SingleInputScreen(
    viewModelFactory: @Composable (errorEvents: ErrorEvents) -> SingleInputViewModel<T>,
    secondaryButtonTextId: UiString?,
    okButtonTextId: UiString,
    infoTextId: UiString,
    titleId: UiString,
    iconResId: Int?,
    extraContent: (@Composable () -> Unit)? = null,
    options: ConfirmationDialogOptions? = null,
    overrideDialog: ConfirmationDialogOptions? = null,
    closeAction: (result: HuiScreenWithResult<String>) -> Unit,
    secondaryAction: ((result: HuiScreenWithResult<String>) -> Unit)?,
    inputFieldSlot: @Composable (state: InputState) -> Unit,
    clearInput: Boolean = false
) {
    // Passing `this` hands the factory this screen as its error-event sink.
    val model = viewModelFactory(this)
    // Collected as Compose state, so any change in validity recomposes the sheet and updates
    // whether OK is enabled.
    val isValid by model.isValid.collectAsState()
    // The secondary button's text and action are each null when their argument is null.
    SingleInputBottomSheet(
        dismissActionText = secondaryButtonTextId?.let { stringResource(it) },
        okActionText = stringResource(okButtonTextId),
        okActionEnabled = isValid,
        infoText = stringResource(infoTextId).toAnnotatedString(),
        title = stringResource(titleId),
        headerImage = iconResId,
        options = options,
        overrideConfirmDialogOptions = overrideDialog,
        extraContent = extraContent,
        dismissAction = secondaryAction?.let { action -> { action.invoke(this) } },
        inputField = { inputFieldSlot(model.input) },
        okAction = {
            if (model.form.validate() == null) {
                // The result is stored only when `form.validate()` returns null, even if OK was
                // enabled.
                setScreenResult(model.result)
                // The field is cleared only after the result is stored, and only when `clearInput`
                // is true.
                if (clearInput) model.input.clear()
            }
        },
        closeAction = { closeAction.invoke(this) }
    )
}

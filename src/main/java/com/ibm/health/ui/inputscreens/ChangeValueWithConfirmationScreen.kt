package com.ibm.health.ui.inputscreens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import com.ensody.reactivestate.ErrorEvents
import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.utils.UiString
import com.ibm.health.ui.compose.component.bottomsheet.ConfirmationDialogOptions
import com.ibm.health.ui.compose.component.text.toAnnotatedString
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult

/**
 * Create a input screen which will be used for e.g. pin or password change.
 *
 * [viewModelFactory] has to provide corresponding view model.
 */
@Composable
fun HuiScreenWithResult<ChangeValue>.ChangeValueWithConfirmationScreen(
    viewModelFactory: @Composable (ErrorEvents) -> ChangeValueWithConfirmationViewModel,
    titleId: UiString,
    icon: Int? = null,
    okButtonTextId: UiString,
    defineInputText: UiString,
    content: (@Composable () -> Unit)? = null,
    closeAction: (HuiScreenWithResult<ChangeValue>) -> Unit,
    backAction: (HuiScreenWithResult<ChangeValue>) -> Unit,
    inputFieldSlot: @Composable (InputState) -> Unit,
    options: ConfirmationDialogOptions? = null,
    inputWithConfirmationSlot: @Composable (
        newInputState: InputState,
        confirmationInputState: InputState,
        primaryAction: () -> Unit
    ) -> Unit
) {


    // The screen itself is passed to the view model as its ErrorEvents target.
    val viewModel = viewModelFactory(this)
    val isValid by viewModel.isValid.collectAsState()

    // Remembered per screen and view model so the OK button and the new-value slot share one
    // callback. OK can be pressed at any time, so the whole form is validated here. The result is
    // set only when validate() returns null, meaning no field has an error.
    val primaryAction: () -> Unit = remember(this, viewModel) {
        {
            if (viewModel.form.validate() == null) {
                setScreenResult(
                    ChangeValue(
                        current = viewModel.currentValueInput.input.value,
                        new = viewModel.newValueInput.input.value
                    )
                )
            }

        }
    }

    val okButtonText = stringResource(okButtonTextId)
    val topTitle = stringResource(titleId)
    val title = stringResource(defineInputText).toAnnotatedString()
    // Remembered so these callbacks keep their identity across recompositions until the action or
    // the screen changes.
    val onClose = remember(closeAction, this) { { closeAction(this) } }
    val onBack = remember(backAction, this) { { backAction(this) } }
    ChangeValueWithConfirmationComponent(
        isOpen = true,
        closeAction = onClose,
        primaryAction = primaryAction,
        onBack = onBack,
        defineInputText = title,
        title = topTitle,
        iconId = icon,
        okButtonText = okButtonText,
        sheetSlot = content,
        inputFieldSlot = {
            inputFieldSlot(viewModel.currentValueInput)
        },
        inputWithConfirmationSlot = {
            inputWithConfirmationSlot(
                viewModel.newValueInput,
                viewModel.newValueConfirmationInput,
                primaryAction,
            )
        },
        confirmationOptions = options
    )


}

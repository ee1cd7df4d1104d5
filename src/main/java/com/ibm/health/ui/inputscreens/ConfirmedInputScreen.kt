/*
 * Builds a screen that asks for a value twice and returns the first entry as the screen result
 * once the form validates. The view model comes from the passed factory, with the screen itself as
 * its error sink. Its isValid flow decides whether the OK button is enabled. The caller's slot
 * draws both inputs and receives the same confirm action as the button.
 */
package com.ibm.health.ui.inputscreens

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.ensody.reactivestate.ErrorEvents
import com.ibm.health.common.ui.navigation.InputState
import com.ibm.health.common.utils.UiString
import com.ibm.health.ui.compose.component.text.toAnnotatedString
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult

@Composable
fun HuiScreenWithResult<String>.ConfirmedInputScreen(
    viewModelFactory: @Composable (ErrorEvents) -> ConfirmedInputViewModel,
    titleId: UiString,
    @DrawableRes iconId: Int? = null,
    okButtonTextId: UiString,
    defineInputText: UiString,
    extraContent: (@Composable () -> Unit)? = null,
    closeAction: (HuiScreenWithResult<String>) -> Unit,
    backAction: (HuiScreenWithResult<String>) -> Unit,
    inputWithConfirmationSlot: @Composable (
        firstInput: InputState,
        confirmationInput: InputState,
        onInputConfirmed: () -> Unit
    ) -> Unit,
) {
    // The screen receiver is what the factory gets as its ErrorEvents target.
    val viewModel = viewModelFactory(this)

    // Collected as Compose state, so the button's enabled flag recomposes whenever isValid emits.
    val state = viewModel.isValid.collectAsState()

    // Only hands the first input back as the screen result once the whole form is valid.
    val primaryAction = {
        if (viewModel.form.validate() == null) {
            // A null from validate() means no field reported an error. The value is read at click
            // time, so the result is whatever the first field holds at that moment.
            setScreenResult(viewModel.firstInput.input.value)
        }
    }

    // The slot gets the same primaryAction as the OK button, so confirming from inside the inputs
    // goes through the same validation check.
    ConfirmedInputComponent(
        enabled = state.value,
        closeAction = { closeAction(this) },
        primaryAction = primaryAction,
        backAction = { backAction(this) },
        defineInputText = defineInputText.stringResource().toAnnotatedString(),
        title = titleId.stringResource(),
        iconId = iconId,
        okButtonText = okButtonTextId.stringResource(),
        extraContent = extraContent,
        inputWithConfirmationSlot = {
            inputWithConfirmationSlot(viewModel.firstInput,
                                      viewModel.confirmationInput,
                                      primaryAction)
        })
}

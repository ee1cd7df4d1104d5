/*
 * Renders the dialog's button panel as a composable function object. Invoking it emits up to three
 * text buttons, in negative, neutral and positive order. Each button appears only when both its
 * action and its text are non-null. Each gets its own color and test tag.
 */
package com.ibm.health.ui.compose.component.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.ibm.health.ui.compose.component.button.HuiButton
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.huiTestTag

/**
 * Provides the contents of the button panel at the bottom of the dialog.
 */
@Suppress("TestFunctionName")
internal class HuiDialogButtonsContent internal constructor(
    private val negativeAction: (() -> Unit)?,
    private val negativeButtonText: String?,
    private val negativeActionColor: Color,
    private val neutralAction: (() -> Unit)?,
    private val neutralButtonText: String?,
    private val neutralActionColor: Color,
    private val positiveAction: (() -> Unit)?,
    private val positiveButtonText: String?,
    private val positiveActionColor: Color,
) : @Composable () -> Unit {

    /**
     * Because the class implements a composable lambda type, an instance can be passed wherever
     * composable content is expected, and calling it runs this method.
     */
    @Composable
    override operator fun invoke() {
        // The private vals smart-cast to non-null inside this check, so they go straight to the
        // button without further null handling.
        if (negativeAction != null && negativeButtonText != null) {

            HuiButton.Text(
                negativeButtonText,
                modifier = Modifier.huiTestTag("NegativeAction"),
                style = HuiTheme.typography.body1.copy(color = negativeActionColor),
                onClick = negativeAction,
            )
        }
        // The order in which the buttons are emitted is the order in which the parent layout
        // receives them as children.
        if (neutralAction != null && neutralButtonText != null) {
            HuiButton.Text(
                neutralButtonText,
                modifier = Modifier.huiTestTag("NeutralAction"),
                style = HuiTheme.typography.body1.copy(color = neutralActionColor),
                onClick = neutralAction,
            )
        }
        // The positive button is emitted last and uses the h6 style instead of body1, still tinted
        // with its own color.
        if (positiveAction != null && positiveButtonText != null) {
            HuiButton.Text(
                positiveButtonText,
                modifier = Modifier.huiTestTag("PositiveAction"),
                style = HuiTheme.typography.h6.copy(color = positiveActionColor),
                onClick = positiveAction,
            )
        }
    }
}

package com.ibm.health.ui.inputscreens

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import com.ibm.health.ui.compose.component.bottomsheet.ConfirmationDialogOptions
import com.ibm.health.ui.compose.component.bottomsheet.HuiBottomSheet
import com.ibm.health.ui.compose.component.bottomsheet.LeftButtonConfig
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.extensions.defaultContentBorderPadding
import com.ibm.health.ui.compose.theme.HuiTheme

/**
 * A bottom sheet with an input component and a slot for more input / label components.
 * The content is displayed with additional data and styling.
 *
 * @param isOpen boolean for open and close the sheet
 * @param closeAction callback for close
 * @param primaryAction callback for the OK button
 * @param onBack callback triggered when the back button is pressed
 * @param defineInputText text shown on top of the content
 * @param title text shown on the top bar
 * @param iconId drawable shown in the content
 * @param okButtonText text for the OK button
 * @param sheetSlot additional content for the sheet
 * @param inputFieldSlot slot for an input field
 * @param inputWithConfirmationSlot slot for an input with confirmation
 * @param confirmationOptions [ConfirmationDialogOptions] dialog options for the confirmation dialog
 */
@Composable
fun ChangeValueWithConfirmationComponent(
  isOpen: Boolean,
  closeAction: () -> Unit,
  primaryAction: () -> Unit,
  onBack: () -> Unit = {},
  defineInputText: AnnotatedString,
  title: String,
  @DrawableRes iconId: Int? = null,
  okButtonText: String,
  sheetSlot: (@Composable () -> Unit)?,
  inputFieldSlot: @Composable () -> Unit,
  inputWithConfirmationSlot: @Composable () -> Unit,
  confirmationOptions: ConfirmationDialogOptions? = null
) {

  // The back button triggers onBack
  val leftButtonConfig = LeftButtonConfig.BackAction(action = onBack)

  // The left button always runs onBack, and okButtonText labels the primary button that triggers
  // primaryAction. The sheet has no open flag or confirmation dialog of its own, so isOpen and
  // confirmationOptions reach nothing.
  HuiBottomSheet(
    closeAction = closeAction,
    onPrimaryAction = primaryAction,
    leftButtonConfig = leftButtonConfig,
    title = title,
    primaryButtonText = okButtonText,
  ) {
    // Border padding gets triple spacing above and below so the content stands apart from the top
    // bar and sheet edge.
    Column(
      modifier = Modifier.defaultContentBorderPadding(
        top = HuiTheme.dimens.triple,
        bottom = HuiTheme.dimens.triple
      )
    ) {
      // Full width lets the icon's horizontal centering use the whole sheet width instead of the
      // widest child.
      Column(modifier = Modifier.fillMaxWidth()) {

        // Define Input heading
        HuiText(
          text = defineInputText,
          modifier = Modifier
            .padding(
              bottom = HuiTheme.dimens.triple
            ),
          style = HuiTheme.typography.body2
        )

        // The icon is drawn only when iconId is non-null, so the input slot then follows the
        // heading's bottom padding directly.
        iconId?.let {
          // With a null contentDescription the image is treated as decorative and accessibility
          // services skip it.
          Image(
            painter = painterResource(it),
            contentDescription = null,
            modifier = Modifier
              .padding(
                bottom = HuiTheme.dimens.triple
              )
              .align(Alignment.CenterHorizontally)
          )
        }

        // Input slot
        inputFieldSlot()

        // Input and Confirmation slot
        inputWithConfirmationSlot()
      }
      sheetSlot?.invoke()
    }
  }
}

/*
 * Renders the body of a bottom sheet that shows a hint: an icon, a message, an explanatory text
 * and a checkbox, with all text read from string resources in DeactivatableHintOptions. The
 * composable holds no state of its own. The checkbox value arrives as checkBoxChecked and changes
 * leave through onCheckBoxChanged, so the caller must feed the new value back for the box to
 * toggle. The primary button, the close action and the optional back button pass straight through
 * to okAction, closeAction and backAction. isLandscape changes only the layout, moving the icon
 * from above the text to its left.
 */
package com.ibm.health.ui.hints

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.ibm.health.ui.compose.component.bottomsheet.HuiBottomSheet
import com.ibm.health.ui.compose.component.bottomsheet.LeftButtonConfig
import com.ibm.health.ui.compose.component.checkbox.HuiLeadingCheckbox
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.health.ui.compose.utils.stringResource

@Composable
fun HuiDeactivatableHintBottomSheet_Content(
    options: DeactivatableHintOptions,
    checkBoxChecked: Boolean,
    onCheckBoxChanged: (Boolean) -> Unit,
    okAction: () -> Unit,
    closeAction: () -> Unit,
    backAction: () -> Unit,
    isLandscape: Boolean,
) {
    // A back button appears only when options.showBackButton is true; otherwise leftButtonConfig
    // is null and the sheet gets no left button. scrollable is set so the content can scroll
    // inside the sheet.
    HuiBottomSheet(
        title = stringResource(options.title),
        closeAction = closeAction,
        primaryButtonText = stringResource(options.callToAction),
        onPrimaryAction = okAction,
        leftButtonConfig = if (options.showBackButton) LeftButtonConfig.BackAction(backAction) else null,
        scrollable = true,
    ) {
        Row(modifier = Modifier.fillMaxWidth().defaultHorizontalPadding()) {
            // In landscape the icon sits beside the text instead of above it
            if (isLandscape) {
                Image(
                    painter = painterResource(options.iconRes),
                    contentDescription = null,
                    modifier = Modifier.wrapContentSize(),
                )
            }
            // The start padding separates the column from the side icon in landscape. In portrait
            // there is no side icon, so the padding is zero.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = if (isLandscape) HuiTheme.dimens.triple else HuiTheme.dimens.zero),
            ) {
                if (!isLandscape) {
                    Image(
                        painter = painterResource(options.iconRes),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
                // The top padding is zero in landscape because the icon sits beside the text. In
                // portrait it spaces the message from the icon above it.
                HuiText(
                    text = stringResource(options.message),
                    modifier = Modifier.padding(top = if (isLandscape) HuiTheme.dimens.zero else HuiTheme.dimens.triple),
                    style = HuiTheme.typography.body2,
                )
                HuiText(
                    text = stringResource(options.checkBoxHint),
                    modifier = Modifier.padding(top = HuiTheme.dimens.triple),
                    style = HuiTheme.typography.body2,
                )
                // The test tag gives UI tests a fixed handle on the checkbox.
                HuiLeadingCheckbox(
                    stringResource(options.checkBoxLabel),
                    checkBoxChecked,
                    onCheckBoxChanged,
                    Modifier
                        .padding(top = HuiTheme.dimens.triple)
                        .huiTestTag("HuiDeactivatableHintCheckBox"),
                )
            }
        }
    }
}

@Preview
@Composable
fun OgrOneValueInputBottomSheet_Preview() {
    HuiPreviewTheme(false) {
    }
}

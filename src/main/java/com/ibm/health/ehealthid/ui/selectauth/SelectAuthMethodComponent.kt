/*
 * Draws a scrollable screen where the user picks one authentication option and then confirms it or
 * takes a secondary action. The caller owns the selection: tapping a row only reports that option
 * through onSelectType, and the row shows as checked only when the caller passes it back as
 * selectedType. Options come in two lists, running and new. Each list is drawn as radio rows by
 * AuthMethodCheckbox, and both lists share one selection. Legal links sit below the content at the
 * bottom of the scaffold.
 */
package com.ibm.health.ehealthid.ui.selectauth

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import com.ibm.health.common.utils.UiString
import com.ibm.health.common.utils.takeIfNotBlank
import com.ibm.health.ehealthid.ui.components.EHealthIdLegalLinks
import com.ibm.health.ui.compose.component.button.HuiButton
import com.ibm.health.ui.compose.component.button.HuiCloseButton
import com.ibm.health.ui.compose.component.header.HuiScrollableScaffold
import com.ibm.health.ui.compose.component.list.HuiDivider
import com.ibm.health.ui.compose.component.radiobutton.HuiTrailingRadioButton
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.extensions.defaultContentPadding
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.health.ui.compose.utils.stringResource
import java.io.Serializable
import uistrings.com.ibm.health.ehealthid.EHealthIdStringId
import uistrings.com.ibm.health.ehealthid.s_idp_identification_activate_services_alternative_options_section_title
import uistrings.com.ibm.health.ehealthid.s_idp_identification_activate_services_ongoing_options_section_title

/**
 * The generic T only has to be Serializable, and it is passed through AuthOption without being
 * read here. The primary button uses selectedType when clicked, so primaryActionEnabled should be
 * false while nothing is selected. Otherwise the button looks active but does nothing.
 */
@Composable
fun <T : Serializable> SelectAuthMethodComponent(
    autoSelect: Boolean,
    titleId: UiString,
    topTitleId: UiString? = null,
    helpText: AnnotatedString? = null,
    description: AnnotatedString,
    newOptions: List<AuthOption<T>>,
    runningOptions: List<AuthOption<T>>,
    selectedType: AuthOption<T>?,
    closeAction: () -> Unit,
    onSelectType: (AuthOption<T>) -> Unit,

    primaryButtonLabelId: UiString,
    onPrimaryAction: (AuthOption<T>) -> Unit,
    primaryActionEnabled: Boolean,

    secondaryButtonLabelId: UiString? = null,
    onSecondaryAction: (AuthOption<T>?) -> Unit = {},
    secondaryActionEnabled: Boolean = false,
    @DrawableRes secondaryButtonIconId: Int? = null,
    showCloseButton: Boolean
) {
    val title = stringResource(titleId)
    val backgroundColor = HuiTheme.colors.background.backgroundSecondary
    // The secondary button is drawn only when this value is non-null after takeIfNotBlank. A null
    // label id therefore hides the button, whatever secondaryActionEnabled says.
    val secondaryButtonString = secondaryButtonLabelId?.let { stringResource(it) }?.takeIfNotBlank()

    HuiScrollableScaffold(
        title = title,
        titleTopView = {
            topTitleId?.let { stringResource(it) }?.let { topTitle ->
                HuiText(
                    text = topTitle,
                    style = HuiTheme.typography.body1
                )
            }
        },
        titleTopViewAlpha = 1f,
        leading = {
            if (showCloseButton) {
                // The leading slot is empty when showCloseButton is false, so closeAction then has
                // no way to be triggered from this screen.
                HuiCloseButton(tint = HuiTheme.colors.brand.onBrandBase, onClick = closeAction)
            }
        },
        background = backgroundColor
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = HuiTheme.dimens.triple),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HuiText(
                text = description,
                style = HuiTheme.typography.body2,
                modifier = Modifier.defaultContentPadding(
                    top = HuiTheme.dimens.zero,
                    bottom = HuiTheme.dimens.triple
                )
            )
            // An empty help text is skipped the same way as a null one, so no padded blank line is
            // left before the options.
            if (helpText != null && helpText.isNotEmpty()) {
                HuiText(
                    text = helpText,
                    style = HuiTheme.typography.body2,
                    modifier = Modifier
                        .defaultContentPadding(top = HuiTheme.dimens.zero, bottom = HuiTheme.dimens.triple)
                        .huiTestTag("HelpTextLink")
                )
            }

            // Section headers appear only when both lists have entries. For example, with 2
            // running and 0 new options, the two rows show with no header above them.
            if (runningOptions.isNotEmpty()) {
                if (newOptions.isNotEmpty()) {
                    HuiText(
                        text = stringResource(EHealthIdStringId.s_idp_identification_activate_services_ongoing_options_section_title),
                        style = HuiTheme.typography.h6,
                        modifier = Modifier
                            .defaultContentPadding(top = HuiTheme.dimens.zero, bottom = HuiTheme.dimens.oneHalf)
                    )
                }

                // A row is checked when it equals selectedType under AuthOption's equals. If the
                // same option sits in both lists, both rows show as checked.
                runningOptions.forEach { runningOption ->
                    AuthMethodCheckbox(
                        authOption = runningOption,
                        checked = runningOption == selectedType,
                        onCheckedChange = onSelectType,
                        testTagPrefix = "RunningOptions"
                    )
                    HuiDivider()
                }
            }

            // The header for new options gets triple top padding, while the running header gets
            // zero, which separates it from the last running divider.
            if (newOptions.isNotEmpty()) {
                if (runningOptions.isNotEmpty()) {
                    HuiText(
                        text = stringResource(EHealthIdStringId.s_idp_identification_activate_services_alternative_options_section_title),
                        style = HuiTheme.typography.h6,
                        modifier = Modifier
                            .defaultContentPadding(top = HuiTheme.dimens.triple, bottom = HuiTheme.dimens.oneHalf)
                    )
                }

                newOptions.forEach { newOption ->
                    AuthMethodCheckbox(
                        authOption = newOption,
                        checked = newOption == selectedType,
                        onCheckedChange = onSelectType,
                        testTagPrefix = "NewOptions"
                    )
                    HuiDivider()
                }
            }

            // With autoSelect the primary button is left out entirely. Confirming then has to
            // happen outside this component, for example in the caller's onSelectType.
            if (autoSelect.not()) {
                // onClick calls onPrimaryAction only when selectedType is non-null, so a null
                // selection makes the click a no-op even when the button is enabled.
                HuiButton.Primary(
                    label = stringResource(primaryButtonLabelId),
                    modifier = Modifier
                        .defaultContentPadding(top = HuiTheme.dimens.triple)
                        .align(Alignment.CenterHorizontally)
                        .huiTestTag("SelectAuthMethodContinue"),
                    enabled = primaryActionEnabled,
                    onClick = {
                        selectedType?.let { onPrimaryAction(it) }
                    }
                )
            }
            // Unlike the primary action, onSecondaryAction receives selectedType as is, so it must
            // handle null.
            if (secondaryButtonString != null) {
                HuiButton.Secondary(
                    label = secondaryButtonString,
                    modifier = Modifier
                        .defaultContentPadding(top = HuiTheme.dimens.triple)
                        .align(Alignment.CenterHorizontally)
                        .huiTestTag("SecondaryButton"),
                    enabled = secondaryActionEnabled,
                    icon = secondaryButtonIconId?.let { resId ->
                        {
                            // The icon has no content description, so accessibility services treat
                            // it as decoration and read only the button label.
                            Icon(
                                painter = painterResource(id = resId),
                                contentDescription = null,
                            )
                        }
                    },
                    onClick = {
                        onSecondaryAction(selectedType)
                    }
                )
            }
        }

        // Weight 1f takes up the space left over in the scaffold's content layout. This pushes the
        // legal links to the bottom when the options are shorter than the screen.
        Spacer(
            modifier = Modifier
                .weight(1f)
        )

        // The legal links are placed outside the padded Column so that they keep their own
        // horizontal and vertical spacing.
        EHealthIdLegalLinks(horizontal = defaultHorizontalPadding(), vertical = HuiTheme.dimens.double)
    }
}

/**
 * Draws one option as a radio row using its title, content, and icon resources. Tapping the row
 * always passes this option to onCheckedChange, even when it is already checked.
 */
@Composable
fun <T : Serializable> AuthMethodCheckbox(
    authOption: AuthOption<T>,
    checked: Boolean,
    onCheckedChange: (AuthOption<T>) -> Unit,
    testTagPrefix: String = ""
) {
    // The test tag joins testTagPrefix and authOption.id with nothing in between. For example,
    // prefix "NewOptions" and id "x" give "NewOptionsx". The default empty prefix leaves only the
    // id.
    HuiTrailingRadioButton(
        checked = checked,
        title = stringResource(authOption.title),
        modifier = Modifier.huiTestTag(testTagPrefix + authOption.id),
        description = stringResource(authOption.content),
        leading = { Icon(painterResource(id = authOption.iconId), null) },
        onChecked = { onCheckedChange(authOption) }
    )
}

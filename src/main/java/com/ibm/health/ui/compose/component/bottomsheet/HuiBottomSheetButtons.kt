/*
 * Lays out the bottom area of a bottom sheet and supplies its back button. BottomSheetButtons
 * stacks an optional secondary link, either above or below a three-slot row of left, centre action
 * and right buttons, inside a padded column. Each focusable element registers with the shared
 * HuiFocusOrderManager under an identifier. The row's slots hold their positions with empty
 * weighted boxes when a slot has no content. HuiBottomSheetBackButton picks a click action from
 * the caller's callback or falls back to the back-pressed dispatcher, and intercepts system back
 * only under certain conditions.
 */
package com.ibm.health.ui.compose.component.bottomsheet

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.ibm.ibmhealth_ui_common.R
import androidx.compose.ui.unit.Dp
import com.ibm.health.ui.compose.common.HuiFocusOrderManager
import com.ibm.health.ui.compose.common.huiClickable
import com.ibm.health.ui.compose.common.huiFocus
import com.ibm.health.ui.compose.common.isCompactHeight
import com.ibm.health.ui.compose.component.button.HuiIconButton
import com.ibm.health.ui.compose.component.button.HuiLinkButton
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.LocalTestMode
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.health.ui.links.LinkType

/**
 * This is a internal component for the `HuiBottomSheet` which is the root component for Modals in the UI Kit.
 *
 * @param modifier to customize this component
 * @param horizontalPadding padding to be applied horizontally
 * @param focusOrderManager essentially a map of Composables we can unsure a logical focus order
 * @param actionButton the optional button placed in the center of the bottom button area.
 * @param secondaryButtonAlignment Where to position the secondary button; whether top or bottom
 * @param secondaryButtonText the label of the secondary button
 * @param showCustomLink show the secondary button
 * @param secondaryClickLabel an optional label for the secondary button
 * @param secondaryEnabled if the secondary button should be enabled
 * @param secondaryOnClick the code to execute on secondary click action
 * @param leftButton the left leftButton to be placed on the Bottom row of the UI. By default, none.
 * @param rightButton the right rightButton to be placed on the Bottom row of the UI. By default, `defaultRightButton`.
 */

@ExperimentalComposeUiApi
@Composable
internal fun BottomSheetButtons(
    modifier: Modifier = Modifier,
    horizontalPadding: Dp,
    focusOrderManager: HuiFocusOrderManager,
    actionButton: (@Composable (Modifier) -> Unit)?,
    secondaryButtonAlignment: Alignment.Vertical,
    secondaryButtonText: String? = "",
    showCustomLink: Boolean = false,
    secondaryClickLabel: String? = null,
    secondaryEnabled: Boolean = true,
    secondaryOnClick: () -> Unit = {},
    leftButton: LeftButtonDefinition? = null,
    rightButton: (@Composable () -> Unit)? = null,
) {
    // HuiBottomSheet Root
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The inner column adds horizontalPadding on both sides and doubleHalf above and below,
        // then centres its children horizontally.
        Column(
            modifier = Modifier
                .padding(
                    start = horizontalPadding,
                    top = HuiTheme.dimens.doubleHalf,
                    end = horizontalPadding,
                    bottom = HuiTheme.dimens.doubleHalf,
                )
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // When showCustomLink is set, the link appears in exactly one position: here for any
            // alignment other than Bottom (for example Top or CenterVertically), or below the row
            // when it is Bottom.
            if (showCustomLink && secondaryButtonAlignment != Alignment.Bottom) {
                // Bottom padding is tripleHalf minus the Material button's default bottom content
                // padding. secondaryOnClick and secondaryEnabled go both to huiClickable and to
                // the link's own onClick and enabled.
                HuiLinkButton.Custom(
                    modifier = Modifier
                        .huiTestTag("CustomLink")
                        .padding(bottom = HuiTheme.dimens.tripleHalf - ButtonDefaults.ContentPadding.calculateBottomPadding())
                        .align(Alignment.CenterHorizontally)
                        .huiClickable(
                            enabled = secondaryEnabled,
                            onClickLabel = secondaryClickLabel,
                            onClick = secondaryOnClick,
                        )
                        .huiFocus(
                            focusOrderManager = focusOrderManager,
                            focusIdentifierName = "HuiBottomSheet.SecondaryButton",
                        ),
                    text = secondaryButtonText.orEmpty(),
                    onClick = secondaryOnClick,
                    linkType = LinkType.Default,
                    enabled = secondaryEnabled,
                )
            }

            // The left slot is used only when a definition exists and the height is not compact,
            // so on a compact-height screen a supplied leftButton is dropped.
            val getLeftButton =
                leftButton != null && !isCompactHeight()
            val getRightButton = rightButton
            val getCenterButton = actionButton

            // If all three slots are empty, the whole row, spacers included, is skipped and only
            // the link (if any) remains.
            val showButtonRow = getLeftButton || getRightButton != null || getCenterButton != null
            if (showButtonRow) {
                // The weights sum to 1 + 5 + 1 = 7, so each side slot takes 1/7 of the row and the
                // centre takes 5/7; a 350dp row splits into 50dp, 250dp and 50dp.
                val buttonSize = 5f
                val wrapSize = 1f
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {

                    // This repeats the getLeftButton test. The left slot registers focus under the
                    // definition's own identifier rather than a fixed name.
                    if (leftButton != null && !isCompactHeight()) {
                        Box(
                            modifier = Modifier
                                .weight(wrapSize)
                                .huiFocus(
                                    focusOrderManager = focusOrderManager,
                                    focusIdentifierName = leftButton.leftButtonFocusIdentifier,
                                ),
                            contentAlignment = Alignment.CenterStart,

                            ) {
                            leftButton.leftButtonSlot.invoke()
                        }
                    } else {
                        // The placeholder keeps its one-seventh width, so the centre button stays
                        // centred when there is no left button.
                        Box(modifier = Modifier.weight(wrapSize))
                    }

                    if (getCenterButton != null) {
                        Box(
                            modifier = Modifier.weight(buttonSize),
                            contentAlignment = Alignment.Center,

                            ) {
                            // The action composable receives a modifier with the "Action" test tag
                            // and the OK-button focus registration, and takes effect only if the
                            // composable applies it.
                            getCenterButton.invoke(
                                Modifier
                                    .huiTestTag("Action")
                                    .huiFocus(
                                        focusOrderManager = focusOrderManager,
                                        focusIdentifierName = "HuiBottomSheet.OkButton",
                                    ),
                            )
                        }
                    } else {
                        // This empty centre box keeps the right slot at the row's end when there
                        // is no action button.
                        Box(modifier = Modifier.weight(buttonSize))
                    }

                    // The right button is wrapped in an end-aligned box, and the box, not the
                    // button itself, carries the focus registration.
                    if (getRightButton != null) {
                        Box(
                            modifier = Modifier
                                .weight(wrapSize)
                                .huiFocus(
                                    focusOrderManager = focusOrderManager,
                                    focusIdentifierName = "HuiBottomSheet.RightButton",
                                ),
                            contentAlignment = Alignment.CenterEnd,
                        ) {
                            // The right button is invoked with no modifier, so any test tag it
                            // needs must come from the caller's composable.
                            getRightButton.invoke()
                        }
                    } else {
                        // The placeholder mirrors the left one, keeping the layout symmetric when
                        // there is no right button.
                        Box(modifier = Modifier.weight(wrapSize))
                    }
                }
            }

            // Same link as the top variant, minus the extra bottom padding, since nothing follows
            // it inside the column.
            if (showCustomLink && secondaryButtonAlignment == Alignment.Bottom) {
                HuiLinkButton.Custom(
                    modifier = Modifier
                        .huiTestTag("CustomLink")
                        .align(Alignment.CenterHorizontally)
                        .huiClickable(
                            enabled = secondaryEnabled,
                            onClickLabel = secondaryClickLabel,
                            onClick = secondaryOnClick,
                        )
                        .huiFocus(
                            focusOrderManager = focusOrderManager,
                            focusIdentifierName = "HuiBottomSheet.SecondaryButton",
                        ),
                    text = secondaryButtonText.orEmpty(),
                    onClick = secondaryOnClick,
                    linkType = LinkType.Default,
                    enabled = secondaryEnabled,
                )
            }
        }
    }
}

/**
 * Renders the sheet's back icon button and resolves what a click does. A given onBack is used for
 * clicks and, outside test mode with a dispatcher present, also for system back presses. Without
 * onBack, a click is forwarded to the dispatcher.
 */
@ExperimentalComposeUiApi
@Composable
internal fun HuiBottomSheetBackButton(
    modifier: Modifier = Modifier,
    focusOrderManager: HuiFocusOrderManager,
    onBack: (() -> Unit)? = null,
) {
    // This is null when no owner is provided in the composition, and in that case the fallback
    // click does nothing.
    val onBackDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // The caller's callback takes priority; otherwise a click triggers the dispatcher's normal
    // back handling, as a system back press would.
    val backClick = onBack ?: {
        onBackDispatcher?.onBackPressed()
    }
    // Test mode suppresses the BackHandler registration below, while clicks on the button still
    // work.
    val isTestMode = LocalTestMode.current
    // Back Handler
    if (onBack != null && onBackDispatcher != null && !isTestMode) {
        // The handler is registered only with an explicit onBack. Without one, system back already
        // reaches the dispatcher, which is the same path the fallback click uses.
        BackHandler(
            enabled = true,
            onBack = onBack,
        )
    }

    // backClick is wired both through huiClickable and the button's onClick. The arrow icon is
    // auto-mirrored for right-to-left layouts and gets its accessibility label from a string
    // resource.
    HuiIconButton(
        modifier = modifier
            .huiTestTag("Back")
            .huiClickable(onClick = { backClick() })
            .huiFocus(
                focusOrderManager = focusOrderManager,
                focusIdentifierName = "HuiBottomSheet.BackButton",
            ),
        onClick = { backClick() },
        content = {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = stringResource(R.string.hui_back_button_a11y),
                tint = HuiTheme.colors.background.onBackground100
            )
        },
    )
}

/*
 * Renders the bottom sheet shown during a smart card scan and picks its content from the current
 * SmartCardStatus. ScanBottomSheet maps each status to one of three private wrappers, which
 * forward to the two public sheets: WaitingForScanBottomSheet for the waiting states and
 * ScanInProgressBottomSheet for repositioning, communication and the outcome states. Both public
 * sheets keep no state of their own in this code, so every text, progress value and animation
 * resource comes from the caller on each recomposition. Each sheet picks a stacked or a
 * side-by-side layout from isCompactWidth(), and each falls back to a bundled drawable when no
 * Lottie resource is given.
 */
package com.ibm.health.ui.smartcard

import androidx.annotation.RawRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.ibm.health.common.smartcard.SmartCardStatus
import com.ibm.health.common.utils.takeIfNotBlank
import com.ibm.health.ui.compose.animation.HuiLottieAnimation
import com.ibm.health.ui.compose.common.isCompactWidth
import com.ibm.health.ui.compose.component.bottomsheet.HuiBottomSheet
import com.ibm.health.ui.compose.component.card.HuiInfoCard
import com.ibm.health.ui.compose.component.card.HuiInfoCardType
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.health.ui.smartcard.components.CircularProgressbar
import com.ibm.health.ui.smartcard.components.MoreInfoComponent
import com.ibm.ibmhealth_smartcard.R
import kotlin.math.roundToInt

/**
 * Callers pass the texts for both phases, and this function decides which ones reach the screen.
 * The waiting texts, moreInfo and content reach only the waiting sheet, and warningText reaches a
 * sheet only in the RepositionCard state, so setting them in other states has no visible effect.
 */
@Composable
fun ScanBottomSheet(
    smartCardStatus: SmartCardStatus,
    progressInPercentage: Float,
    inProgressTitle: String,
    inProgressText: String,
    waitingTitle: String,
    waitingText: String,
    waitingInfoText: String,
    moreInfo: AnnotatedString?,
    warningText: String? = null,
    closeAction: () -> Unit,
    content: (@Composable () -> Unit)? = null,
    @RawRes introAnimationRes: Int?,
    @RawRes loopAnimationRes: Int?,
) {
    // Started is grouped with WaitingForCard, so a scan that has just started shows the waiting
    // sheet with the intro animation rather than a progress figure.
    when (smartCardStatus) {
        SmartCardStatus.WaitingForCard,
        SmartCardStatus.Started,
        -> WaitingBottomSheet(
            title = waitingTitle,
            text = waitingText,
            infoText = waitingInfoText,
            moreInfo = moreInfo,
            closeAction = closeAction,
            content = content,
            introAnimationRes = introAnimationRes,
        )
        // RepositionCard is the only in-progress state that forwards warningText, and it keeps the
        // progress layout, so the percentage stays visible alongside the warning card.
        SmartCardStatus.RepositionCard -> {
            RepositionBottomSheet(
                title = inProgressTitle,
                text = inProgressText,
                warningText = warningText,
                progressInPercentage = progressInPercentage,
                closeAction = closeAction,
                loopAnimationRes = loopAnimationRes,
            )
        }
        // Cancelled, Failure and Success share the progress sheet with Communicating and show
        // whatever progress value the caller passes, because no separate result layout is chosen
        // here.
        SmartCardStatus.Communicating,
        SmartCardStatus.AwaitingFinalResult,
        SmartCardStatus.Cancelled,
        SmartCardStatus.Failure,
        SmartCardStatus.Success,
        -> ProgressBottomSheet(
            title = inProgressTitle,
            text = inProgressText,
            progressInPercentage = progressInPercentage,
            closeAction = closeAction,
            loopAnimationRes = loopAnimationRes,
        )
    }
}

/**
 * Renames content to additionalContent and passes the test tag explicitly. The value equals the
 * default in WaitingForScanBottomSheet, so tests find the same tag whichever entry point is used.
 */
@Composable
private fun WaitingBottomSheet(
    title: String,
    text: String,
    infoText: String,
    moreInfo: AnnotatedString?,
    closeAction: () -> Unit,
    content: (@Composable () -> Unit)?,
    @RawRes introAnimationRes: Int?,
) = WaitingForScanBottomSheet(
    title = title,
    text = text,
    infoText = infoText,
    moreInfo = moreInfo,
    closeAction = closeAction,
    introAnimationRes = introAnimationRes,
    moreInfoTestTag = "moreInfo",
    additionalContent = content,
)

/**
 * Targets the same sheet as ProgressBottomSheet and differs only in forwarding warningText.
 */
@Composable
private fun RepositionBottomSheet(
    title: String,
    text: String,
    warningText: String?,
    progressInPercentage: Float,
    closeAction: () -> Unit,
    @RawRes loopAnimationRes: Int?,
) = ScanInProgressBottomSheet(
    title = title,
    text = text,
    warningText = warningText,
    progressInPercentage = progressInPercentage,
    closeAction = closeAction,
    loopAnimationRes = loopAnimationRes,
)

/**
 * Leaves out warningText, so ScanInProgressBottomSheet uses its default of null and draws no
 * warning card for these states.
 */
@Composable
private fun ProgressBottomSheet(
    title: String,
    text: String,
    progressInPercentage: Float,
    closeAction: () -> Unit,
    @RawRes loopAnimationRes: Int?,
) = ScanInProgressBottomSheet(
    title = title,
    text = text,
    progressInPercentage = progressInPercentage,
    closeAction = closeAction,
    loopAnimationRes = loopAnimationRes,
)

/**
 * Being public, it can also be called directly with its own moreInfoTestTag. Both layouts end with
 * an Info card holding infoText.
 */
@Composable
fun WaitingForScanBottomSheet(
    title: String,
    text: String,
    infoText: String,
    moreInfo: AnnotatedString?,
    moreInfoTestTag: String = "moreInfo",
    closeAction: () -> Unit,
    additionalContent: (@Composable () -> Unit)? = null,
    @RawRes introAnimationRes: Int?,
) {
    // isCompactWidth() picks the layout branch below. additionalContent follows the column.
    HuiBottomSheet(
        title = title,
        closeAction = closeAction,
    ) {
        // The compact layout stacks everything vertically: the text, the optional moreInfo, a
        // centred animation or image, and then the info card.
        if (isCompactWidth()) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The bottom padding of one dimen separates the text from moreInfo, or from the
                // animation when moreInfo is null.
                HuiText(
                    modifier = Modifier
                        .defaultHorizontalPadding()
                        .padding(bottom = HuiTheme.dimens.one),
                    text = text,
                    style = HuiTheme.typography.body2
                )
                if (moreInfo != null) {
                    // On narrow screens moreInfo goes through MoreInfoComponent, while the wide
                    // layout renders the same AnnotatedString as plain HuiText. The test tag is
                    // attached in both cases, so UI tests find it at any width.
                    MoreInfoComponent(
                        text = moreInfo,
                        modifier = Modifier.huiTestTag(moreInfoTestTag)
                    )
                }
                // A null resource selects the fallback rather than failing: the static drawable
                // takes the animation's place with the same centring and sixfold vertical padding.
                if (introAnimationRes != null) {
                    HuiLottieAnimation(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(vertical = HuiTheme.dimens.sixfold),
                        rawRes = introAnimationRes
                    )
                } else {
                    // Because contentDescription is null, accessibility services treat the image
                    // as decorative and skip it.
                    Image(
                        painter = painterResource(R.drawable.hui_wait_for_scan),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(vertical = HuiTheme.dimens.sixfold)
                    )
                }
                // The zero top padding relies on the sixfold padding around the animation above to
                // provide the spacing.
                HuiInfoCard(
                    type = HuiInfoCardType.Info,
                    modifier = Modifier
                        .defaultHorizontalPadding()
                        .padding(top = 0.dp, bottom = HuiTheme.dimens.triple)
                ) {
                    HuiText(
                        text = infoText,
                        style = HuiTheme.typography.body2
                    )
                }
            }
        } else {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The wide layout places the visual and the text side by side in one Row and puts
                // the info card below it.
                Row(
                    modifier = Modifier
                        .defaultHorizontalPadding()
                        .fillMaxSize()
                        .padding(vertical = HuiTheme.dimens.double),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Weights of 0.5 and 1 split the row width one third to the visual and two
                    // thirds to the text. For example, 900 px gives 300 px and 600 px, and the
                    // text column's start padding is taken out of its 600 px.
                    Box(
                        modifier = Modifier.weight(0.5f),
                        contentAlignment = Alignment.Center,
                    ) {
                        if (introAnimationRes != null) {
                            // No modifiers are needed here because the Box's Center alignment
                            // positions the animation, and none of the compact branch's padding is
                            // applied.
                            HuiLottieAnimation(rawRes = introAnimationRes)
                        } else {
                            Image(
                                painter = painterResource(R.drawable.hui_wait_for_scan),
                                contentDescription = null
                            )
                        }
                    }

                    // The start padding of two dimens keeps the text away from the visual. It
                    // comes after weight, so it is taken from the column's share rather than added
                    // to it.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = HuiTheme.dimens.double),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        HuiText(
                            text = text,
                            style = HuiTheme.typography.body2
                        )
                        // moreInfo appears directly under the text, using plain HuiText instead of
                        // MoreInfoComponent.
                        if (moreInfo != null) {
                            HuiText(
                                modifier = Modifier.huiTestTag(moreInfoTestTag),
                                text = moreInfo,
                                style = HuiTheme.typography.body2
                            )
                        }
                    }
                }
                // This is the same info card as in the compact branch, placed after the Row so
                // that it spans the full width.
                HuiInfoCard(
                    type = HuiInfoCardType.Info,
                    modifier = Modifier
                        .defaultHorizontalPadding()
                        .padding(top = 0.dp, bottom = HuiTheme.dimens.triple)
                ) {
                    HuiText(
                        text = infoText,
                        style = HuiTheme.typography.body2
                    )
                }
            }
        }
        // A null value adds nothing. No padding or alignment is applied around this content, so it
        // is laid out only with the modifiers it brings.
        additionalContent?.invoke()
    }
}

/**
 * Shows scan progress either as a looping Lottie animation with a rounded percentage under it or,
 * when there is no resource, as a CircularProgressbar fed with the raw value. The warning card
 * appears only when takeIfNotBlank returns a non-null value for warningText.
 */
@Composable
fun ScanInProgressBottomSheet(
    title: String,
    text: String,
    warningText: String? = null,
    progressInPercentage: Float,
    closeAction: () -> Unit,
    @RawRes loopAnimationRes: Int?,
) {
    HuiBottomSheet(
        title = title,
        closeAction = closeAction,
    ) {
        if (isCompactWidth()) {
            // Here the horizontal padding sits on the whole column, whereas in the waiting sheet
            // each child adds its own.
            Column(
                modifier = Modifier
                    .defaultHorizontalPadding()
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The sixfold bottom padding leaves space above the progress visual, which adds
                // its own sixfold vertical padding when the Lottie path is taken.
                HuiText(
                    modifier = Modifier.padding(bottom = HuiTheme.dimens.sixfold),
                    text = text,
                    style = HuiTheme.typography.body2
                )
                if (loopAnimationRes != null) {
                    // The inner Column groups the animation and its percentage label so they are
                    // centred together as one block.
                    Column(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(vertical = HuiTheme.dimens.sixfold),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Loops the animation indefinitely
                        HuiLottieAnimation(
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            iterations = Int.MAX_VALUE,
                            rawRes = loopAnimationRes
                        )
                        // roundToInt rounds to the nearest whole number with halves going up, so
                        // 42.5 shows "43 %" and 42.4 shows "42 %", while a NaN progress throws.
                        // The value is not clamped, so anything outside 0 to 100 is printed as
                        // given.
                        HuiText(
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(top = HuiTheme.dimens.one),
                            text = "${progressInPercentage.roundToInt()} %",
                            style = HuiTheme.typography.h7
                        )
                    }
                } else {
                    // Receives the unrounded float, and this function draws no percentage text on
                    // this path.
                    CircularProgressbar(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        progressInPercentage = progressInPercentage,
                        drawableRes = R.drawable.hui_scan_in_progress
                    )
                }
                // The card is drawn only when takeIfNotBlank returns a non-null value, and the
                // text shown is that returned value rather than warningText itself.
                warningText.takeIfNotBlank()?.let { warning ->
                    HuiInfoCard(
                        type = HuiInfoCardType.Warning,
                        modifier = Modifier
                            .defaultHorizontalPadding()
                            .padding(top = HuiTheme.dimens.fivefold, bottom = HuiTheme.dimens.triple)
                    ) {
                        HuiText(
                            text = warning,
                            style = HuiTheme.typography.body2
                        )
                    }
                }
            }
        } else {
            // The wide layout mirrors the waiting sheet, with the visual in a 0.5-weight Box and
            // the text in a 1-weight slot for the same one-third to two-thirds split.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier
                        .defaultHorizontalPadding()
                        .fillMaxSize()
                        .padding(vertical = HuiTheme.dimens.double),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        modifier = Modifier.weight(0.5f),
                        contentAlignment = Alignment.Center,
                    ) {
                        if (loopAnimationRes != null) {
                            // Uses the same animation and label as the compact branch but without
                            // the outer padding, and the surrounding Box centres the whole block.
                            Column(
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                HuiLottieAnimation(
                                    iterations = Int.MAX_VALUE,
                                    rawRes = loopAnimationRes
                                )
                                // Uses the same rounding as the compact label, so both layouts
                                // print the same figure for a given progress value.
                                HuiText(
                                    modifier = Modifier
                                        .align(Alignment.CenterHorizontally)
                                        .padding(top = HuiTheme.dimens.one),
                                    text = "${progressInPercentage.roundToInt()} %",
                                    style = HuiTheme.typography.h7
                                )
                            }
                        } else {
                            CircularProgressbar(
                                progressInPercentage = progressInPercentage,
                                drawableRes = R.drawable.hui_scan_in_progress
                            )
                        }
                    }

                    // Unlike in the waiting sheet, the text fills the weighted slot directly
                    // without a wrapping column, because no moreInfo is stacked under it.
                    HuiText(
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = HuiTheme.dimens.double),
                        text = text,
                        style = HuiTheme.typography.body2
                    )
                }
                // Placed after the Row so that the warning spans the full width beneath both the
                // visual and the text. Whether it appears follows the same takeIfNotBlank rule as
                // in the compact branch.
                warningText.takeIfNotBlank()?.let { warning ->
                    HuiInfoCard(
                        type = HuiInfoCardType.Warning,
                        modifier = Modifier
                            .defaultHorizontalPadding()
                            .padding(
                                top = HuiTheme.dimens.fivefold,
                                bottom = HuiTheme.dimens.triple
                            )
                    ) {
                        HuiText(
                            text = warning,
                            style = HuiTheme.typography.body2
                        )
                    }
                }
            }
        }
    }
}

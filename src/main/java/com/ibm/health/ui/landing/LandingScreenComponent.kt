/*
 * Shows an onboarding carousel that fills the screen. Caller-supplied pages sit in a horizontal
 * pager, with a footer overlaid on top holding a continue button, page dots and back/forward
 * arrows, plus an optional close button. One `pagerState` is shared by the auto-scroll effect, the
 * pager, the dots and the arrow handlers, so every control moves the same page position. Two
 * remembered flags drive behaviour: `autoScrollCompleted` ends auto-paging for good once it is
 * set, and `allowContinue` reveals the continue button once it is set.
 */
package com.ibm.health.ui.landing

import android.content.Context
import android.view.accessibility.AccessibilityManager
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.tooling.preview.Preview
import com.ibm.health.ui.R
import com.ibm.health.ui.compose.common.huiClickable
import com.ibm.health.ui.compose.common.suppressInvalidTestTag
import com.ibm.health.ui.compose.component.button.HuiButton
import com.ibm.health.ui.compose.component.button.HuiIconButton
import com.ibm.health.ui.compose.component.header.enableAccessibilityWithDelay
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.huiTestTag
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The default `pagerState` takes its page count from `screens.size`. A caller-supplied state's
 * `pageCount` drives the dots, arrows and indexing instead, so `screens` must hold at least that
 * many entries. A null `onClose` makes the close button call `onSubmit`.
 */
@Composable
fun LandingScreenComponent(
    @StringRes buttonTextId: Int,
    screens: List<@Composable () -> Unit>,
    pagerState: PagerState = rememberPagerState(pageCount = { screens.size }),
    allowSkipping: Boolean,
    showCloseButton: Boolean,
    autoScroll: Boolean,
    onSubmit: () -> Unit,
    onClose: (() -> Unit)? = null
) {
    val coroutineScope = rememberCoroutineScope()
    // Once true, the condition guarding the `LaunchedEffect` below fails, so the effect leaves
    // composition and its coroutine is cancelled, even in the middle of a delay or scroll.
    var autoScrollCompleted by remember { mutableStateOf(false) }
    // Seeded from `allowSkipping` only on first composition because of `remember`. Later changes
    // to the parameter are ignored. The only other assignment sets it to true, so the button never
    // disappears once shown.
    var allowContinue by remember { mutableStateOf(allowSkipping) }
    // Touch exploration is read only when composition or the effect runs. Toggling it while the
    // screen is open does not by itself trigger recomposition.
    val accessibilityManager =
        LocalContext.current.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

    // The effect is keyed on `Unit`, so it starts once per entry into composition and stops as
    // soon as `autoScrollCompleted` turns true.
    if (autoScroll && !autoScrollCompleted) {
        LaunchedEffect(Unit) {
            // No automatic paging while touch exploration is active
            if (accessibilityManager.isTouchExplorationEnabled) {
                autoScrollCompleted = true
                return@LaunchedEffect
            }
            // Timing example with 3 pages starting on page 0: wait 2s, scroll to page 1, wait 3s,
            // scroll to page 2, wait 3s, then the check sees 2 >= 2 and stops.
            delay(2000)
            while (true) {
                // With zero pages the bound is -1, so page 0 satisfies it and the loop ends on its
                // first check.
                if (pagerState.currentPage >= (pagerState.pageCount - 1)) {
                    autoScrollCompleted = true
                    break
                } else {
                    // `animateScrollToPage` suspends until the animation ends, so each 3s wait
                    // starts after the page has settled.
                    pagerState.animateScrollToPage(
                        page = pagerState.currentPage + 1
                    )
                }
                delay(3000)
            }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(HuiTheme.colors.background.backgroundSecondary)
            .systemBarsPadding()
            .pointerInput(Unit) {
                // Any touch stops the automatic paging
                awaitEachGesture {
                    // The first down of every gesture anywhere in the box sets the flag. Any tap
                    // or swipe therefore ends auto-paging permanently.
                    awaitFirstDown().consume()
                    autoScrollCompleted = true
                }
            }
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.Top,
            userScrollEnabled = !accessibilityManager.isTouchExplorationEnabled,
        ) { page ->
            if (pagerState.currentPage == (pagerState.pageCount - 1)) {
                allowContinue = true
            }

            // Each page scrolls vertically on its own. The bottom padding keeps content clear of
            // the overlaid footer, and merging descendants makes a page read as one accessibility
            // node.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(bottom = HuiTheme.dimens.fourteenfold).semantics(mergeDescendants = true) { },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // `page` indexes straight into `screens`, so a shorter list than `pageCount` would
                // throw here.
                screens[page].invoke()
            }
        }
        // A fade strip at the bottom edge, transparent at the top and reaching the background
        // colour at 70% of its height.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .background(
                    Brush.verticalGradient(
                        0f to Color.Transparent,
                        0.7f to HuiTheme.colors.background.backgroundSecondary
                    )
                )
                .height(HuiTheme.dimens.double)
                .fillMaxWidth()
        )
        // The footer container sits over the pager because it is declared later in the `Box`. Its
        // background turns opaque from 30% of its height, hiding page content behind the controls.
        Box(
            modifier = Modifier
                .background(
                    Brush.verticalGradient(
                        0f to Color.Transparent,
                        0.3f to HuiTheme.colors.background.backgroundSecondary
                    )
                )
                .align(Alignment.BottomCenter)
        ) {
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // With `allowSkipping` false, this button first appears when the last page becomes
                // current.
                if (allowContinue) {
                    HuiButton.Primary(
                        label = stringResource(buttonTextId),
                        modifier = Modifier
                            .padding(bottom = HuiTheme.dimens.double)
                            .align(Alignment.CenterHorizontally)
                            .huiTestTag("OnboardingContinue"),
                        onClick = onSubmit
                    )
                }
                Row(
                    modifier = Modifier.fillMaxWidth().padding(bottom = HuiTheme.dimens.one),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // The page number is 1-based: index 1 of 4 pages passes 2 and 4 to the format
                    // string.
                    val screenContext =
                        stringResource(
                            com.ibm.ibmhealth_ui_common.R.string.hui_screen_context_a11y,
                            pagerState.currentPage + 1,
                            pagerState.pageCount
                        )

                    // The back arrow appears only after the first page. On the first page a
                    // same-size spacer takes its place so the dots stay centred.
                    if (pagerState.currentPage > 0) {
                        Image(
                            painter = painterResource(id = R.drawable.ega_field_arrow_left),
                            contentDescription = stringResource(com.ibm.ibmhealth_ui_common.R.string.hui_back_button_a11y),
                            modifier = Modifier
                                .height(HuiTheme.dimens.triple).huiClickable {
                                    // The click handler is not suspending, so the scroll runs in
                                    // the composition's scope. `currentPage` is read when the
                                    // click happens.
                                    coroutineScope.launch {
                                        pagerState.animateScrollToPage(pagerState.currentPage - 1)
                                    }
                                }
                                .huiTestTag("OnboardingLeft"),
                            colorFilter = ColorFilter.tint(HuiTheme.colors.brand.brandAccent70)
                        )
                    } else {
                        // Same `triple` size as the back arrow's height, matching the spacer on
                        // the forward side.
                        Spacer(modifier = Modifier.size(HuiTheme.dimens.triple))
                    }
                    // The individual dots are hidden from accessibility and replaced by the single
                    // position description built above.
                    Row(
                        modifier = Modifier.padding(horizontal = HuiTheme.dimens.half)
                            .clearAndSetSemantics {
                                contentDescription = screenContext
                            },
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        // One dot per page: the current page's dot is filled, the others are
                        // outlined. Test tags number the dots from 1.
                        for (index in 0 until pagerState.pageCount) {
                            val modifier = Modifier.run {
                                if (pagerState.currentPage == index) {
                                    clip(CircleShape)
                                        .background(HuiTheme.colors.brand.brandAccent70)
                                        .clip(CircleShape)
                                        .huiTestTag("OnboardingDot ${index + 1} selected")
                                } else {
                                    border(
                                        HuiTheme.dimens.eighth,
                                        HuiTheme.colors.brand.brandAccent70,
                                        CircleShape
                                    )
                                        .huiTestTag("OnboardingDot ${index + 1} unselected")
                                }
                            }
                            // Padding comes before the fill or border modifier, so the circle is
                            // drawn inside the padded area at `double` size.
                            Box(
                                modifier = Modifier
                                    .padding(HuiTheme.dimens.half)
                                    .then(modifier)
                                    .size(HuiTheme.dimens.double)
                                    .clip(CircleShape)
                            )
                        }
                    }
                    // The forward arrow appears on every page except the last. Tapping it only
                    // moves the pager; the continue button then appears via the pager check.
                    if (pagerState.currentPage < pagerState.pageCount - 1) {
                        Image(
                            painter = painterResource(id = R.drawable.ega_common_ic_chevron_forward),
                            contentDescription = stringResource(com.ibm.ibmhealth_ui_common.R.string.hui_carry_on_button_a11y),
                            modifier = Modifier.huiClickable {
                                coroutineScope.launch {
                                    pagerState.animateScrollToPage(pagerState.currentPage + 1)
                                }
                            }.huiTestTag("OnboardingRight"),
                            colorFilter = ColorFilter.tint(HuiTheme.colors.brand.brandAccent70)
                        )
                    } else {
                        Spacer(modifier = Modifier.size(HuiTheme.dimens.triple))
                    }
                }
            }
        }
        // Shown in the top-end corner when requested. Both its click and its description come from
        // here.
        if (showCloseButton) {
            HuiIconButton(
                Modifier
                    .semantics { suppressInvalidTestTag = true }
                    .huiTestTag("Close")
                    .align(Alignment.TopEnd)
                    .enableAccessibilityWithDelay { traversalIndex = -1f },
                onClose ?: onSubmit,
                contentDescription = stringResource(com.ibm.ibmhealth_ui_common.R.string.hui_close_button_a11y),
            ) {
                // The icon has no description of its own because the surrounding button already
                // supplies one.
                androidx.compose.material.Icon(ImageVector.vectorResource(com.ibm.health.ui.R.drawable.ega_ic_close), contentDescription = null)
            }
        }
    }
}

/*
 * Defines shared composable lambdas for the base landing screen: a close icon with a localized
 * accessibility label, and two three-page LandingScreenComponent samples. Every page in both
 * samples is built by createOnboardingContent from a title, filler text converted with
 * toAnnotatedString, and the same control image. The two samples differ only in the first page's
 * text (loremIpsumOf(150) versus loremIpsumOf(50)) and in whether the close button is shown. This
 * lets one layout be viewed with equal or uneven page text, and with or without the close control.
 */
package com.ibm.health.ui.landing

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ibm.health.ui.R
import com.ibm.health.ui.compose.component.icon.HuiIcon
import com.ibm.health.ui.compose.component.text.toAnnotatedString
import com.ibm.health.ui.compose.utils.loremIpsumOf
import com.ibm.ibmhealth_ui_common.R as commonR

/**
 * The label comes from a common string resource, so the icon is announced in the device language.
 */
internal val lambda1: (@Composable () -> Unit) = {
    HuiIcon.Close(contentDescription = stringResource(id = commonR.string.hui_close_button_a11y))
}

/**
 * Shows the page indicator and the close button but hides the back button. Because
 * onContinueRequest is empty, pressing continue has no effect.
 */
internal val lambda2: (@Composable () -> Unit) = {
    LandingScreenComponent(
        continueButtonText = commonR.string.hui_continue_common,
        pages = listOf(
            createOnboardingContent(
                title = "Screen 1",
                text = loremIpsumOf(150).toAnnotatedString(),
                mediaContent = MediaContent.Image(R.drawable.ega_ic_landing_screen_control)
            ),
            createOnboardingContent(
                title = "Screen 2",
                text = loremIpsumOf(150).toAnnotatedString(),
                mediaContent = MediaContent.Image(R.drawable.ega_ic_landing_screen_control)
            ),
            createOnboardingContent(
                title = "Screen 3",
                text = loremIpsumOf(150).toAnnotatedString(),
                mediaContent = MediaContent.Image(R.drawable.ega_ic_landing_screen_control)
            )
        ),
        pageIndicatorShow = true,
        closeButtonShow = true,
        backButtonShow = false,
        onContinueRequest = { /* Nothing needs to happen */ }
    )
}

/**
 * Matches lambda2 except that the first page has shorter text and the close button is hidden.
 */
internal val lambda3: (@Composable () -> Unit) = {
    LandingScreenComponent(
        continueButtonText = commonR.string.hui_continue_common,
        pages = listOf(
            createOnboardingContent(
                title = "Screen 1",
                text = loremIpsumOf(50).toAnnotatedString(),
                mediaContent = MediaContent.Image(R.drawable.ega_ic_landing_screen_control)
            ),
            createOnboardingContent(
                title = "Screen 2",
                text = loremIpsumOf(150).toAnnotatedString(),
                mediaContent = MediaContent.Image(R.drawable.ega_ic_landing_screen_control)
            ),
            createOnboardingContent(
                title = "Screen 3",
                text = loremIpsumOf(150).toAnnotatedString(),
                mediaContent = MediaContent.Image(R.drawable.ega_ic_landing_screen_control)
            )
        ),
        pageIndicatorShow = true,
        closeButtonShow = false,
        backButtonShow = false,
        onContinueRequest = { /* Nothing needs to happen */ }
    )
}

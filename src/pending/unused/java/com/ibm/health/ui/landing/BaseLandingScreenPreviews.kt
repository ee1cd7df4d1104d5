/*
 * Two previews of LandingScreenComponent, each building three sample screens as composable lambdas
 * in local vals and handing them over as a list. The first two screens take a headline, a text,
 * bullet points and one painter, while the third takes two painters and no bullets. All actions
 * are no-ops and all content descriptions are empty strings.
 */
package com.ibm.health.ui.landing

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.ibm.health.ui.R
import com.ibm.health.ui.compose.theme.HuiPreviewTheme

// Left out of the build: these previews call LandingScreen1, LandingScreen2LoggedOut and
// LandingScreen2LoggedIn, which nothing declares, and name resources (image_log_in_*,
// button_label_got_it) that com.ibm.health.ui.R does not declare.

/**
 * Previews with three sample screens, skipping allowed and auto paging off. The next preview
 * differs only in having no close button.
 */
@Preview
@Composable
fun LandingScreen_Preview() {
    // Wrapped in a composable lambda, so painterResource, which must run in composition, is called
    // only when the component invokes the screen, not while the list is built.
    val screen1LoggedOut = @Composable {
        LandingScreen1(
            headline = "headline",
            text = "text",
            bulletPoints = listOf("bullet point 1", "bullet point 2"),
            painterResource = painterResource(id = R.drawable.image_log_in_05),
            contentDescription = ""
        )
    }
    // Same texts and bullets as screen1LoggedOut; only the called composable and the drawable
    // differ.
    val screen2LoggedOut = @Composable {
        LandingScreen2LoggedOut(
            headline = "headline",
            text = "text",
            bulletPoints = listOf("bullet point 1", "bullet point 2"),
            painterResource = painterResource(id = R.drawable.image_log_in_02),
            contentDescription = ""
        )
    }

    // image and lineImage take separate content descriptions.
    val screen2LoggedIn = @Composable {
        LandingScreen2LoggedIn(
            headline = "headline",
            text = "text",
            image = painterResource(id = R.drawable.image_log_in_03),
            lineImage = painterResource(id = R.drawable.image_log_in_04),
            linecontentDescription = "",
            contentDescription = ""
        )
    }
    // HuiPreviewTheme gets true here, while the other previews shown pass false or no argument.
    HuiPreviewTheme(true) {
        // Screens are passed in the order screen1LoggedOut, screen2LoggedOut, screen2LoggedIn;
        // buttonTextId is a raw string id rather than a UiString, and onSubmit does nothing.
        LandingScreenComponent(
            buttonTextId = R.string.button_label_got_it,
            screens = listOf(screen1LoggedOut, screen2LoggedOut, screen2LoggedIn),
            allowSkipping = true,
            showCloseButton = true,
            autoScroll = false,
            onSubmit = {}
        )
    }
}

/**
 * Rebuilds the same three screens line for line instead of sharing them with
 * LandingScreen_Preview, so sample data changes must be made in both places.
 */
@Preview
@Composable
fun LandingScreen_WithoutCloseButtonPreview() {
    val screen1LoggedOut = @Composable {
        LandingScreen1(
            headline = "headline",
            text = "text",
            bulletPoints = listOf("bullet point 1", "bullet point 2"),
            painterResource = painterResource(id = R.drawable.image_log_in_05),
            contentDescription = ""
        )
    }
    val screen2LoggedOut = @Composable {
        LandingScreen2LoggedOut(
            headline = "headline",
            text = "text",
            bulletPoints = listOf("bullet point 1", "bullet point 2"),
            painterResource = painterResource(id = R.drawable.image_log_in_02),
            contentDescription = ""
        )
    }

    val screen2LoggedIn = @Composable {
        LandingScreen2LoggedIn(
            headline = "headline",
            text = "text",
            image = painterResource(id = R.drawable.image_log_in_03),
            lineImage = painterResource(id = R.drawable.image_log_in_04),
            linecontentDescription = "",
            contentDescription = ""
        )
    }
    HuiPreviewTheme(true) {
        LandingScreenComponent(
            buttonTextId = R.string.button_label_got_it,
            screens = listOf(screen1LoggedOut, screen2LoggedOut, screen2LoggedIn),
            allowSkipping = true,
            showCloseButton = false,
            autoScroll = false,
            onSubmit = {}
        )
    }
}

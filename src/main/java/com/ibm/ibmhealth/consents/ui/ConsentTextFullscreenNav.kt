/*
 * Builds the fullscreen consent text screen and its navigation entry. ConsentTextFullscreenNav
 * delegates to ConsentTextFullscreenNavWithResult with the same text and yields an Abortable
 * result. The composable shows a scaffold with a back button that runs closeAction, the consent
 * title, and ConsentTextContent on the primary background color.
 */
package com.ibm.ibmhealth.consents.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.ibm.health.common.annotations.Abortable
import com.ibm.health.common.consent.model.ConsentText
import com.ibm.health.common.datetime.ZonedDateTime
import com.ibm.health.ui.compose.component.button.HuiBackButton
import com.ibm.health.ui.compose.component.header.HuiScaffold
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.navigation.ComposeNavWithResult

fun ConsentTextFullscreenNav(consentText: ConsentText): ComposeNavWithResult<Abortable> {
    return ConsentTextFullscreenNavWithResult(consentText)
}

/**
 * Both callbacks default to no-ops, so a caller that omits them gets a back button and link that
 * do nothing.
 */
@Composable
fun ConsentTextFullscreenContent(
    consentText: ConsentText,
    closeAction: () -> Unit = { },
    onLinkClick: (String) -> Unit = {},
) {
    HuiScaffold(
        navigationIcon = {
            HuiBackButton(onBack = closeAction)
        },
        title = consentText.title,
        content = {
            ConsentTextContent(
                modifier = Modifier,
                consentText = consentText,
                color = HuiTheme.colors.background.backgroundPrimary,
                onLinkClick = onLinkClick
            )
        },
    )
}

@Preview(showBackground = true)
@Composable
fun ConsentTextFullscreenContent_Preview() {
    val time = ZonedDateTime.parse("2023-12-29T09:53:56Z")
    // The sample HTML has a bold run and an anchor, so the preview exercises ConsentView's
    // rendering of markup and links.
    val previewHtmlContent = ConsentText.Html(
        """<html><body><b>Pellentesque</b>
    habitant morbi tristique senectus et netus et malesuada fames ac turpis egestas.

    <a href="https://www.company.example">AGBs</a></body></html>""",
        "Datenschutz",
        time,
        "2023-12-20",
        null,
        "https://www.company.example"
    )
    HuiPreviewTheme(false) {
        // A single argument resolves to the screen class constructor rather than this file's
        // composable. The preview therefore uses the class's Abort wiring and link navigator
        // instead of the no-op defaults.
        ConsentTextFullscreenContent(previewHtmlContent).Content()
    }
}

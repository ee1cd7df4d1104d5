/*
 * Shows consent text passed in as an HTML string. In test mode or an inspection preview, the raw
 * string is shown in a plain text element. Otherwise it is loaded into a HuiConsentView hosted by
 * FocusableAndroidView. The factory block configures the web view and loads the HTML. The update
 * block passes the current htmlConsentText again, so a new string reaches the existing view. A
 * private preview supplies sample HTML.
 */
package com.ibm.health.ui.consent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalInspectionMode
import com.ibm.health.ui.compose.component.android.FocusableAndroidView
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.health.ui.compose.utils.localTestMode
import com.ibm.health.ui.webview.HuiConsentView

/**
 * In the text branch, htmlConsentText appears verbatim, tags included. backgroundColor is used as
 * a Compose Color there, and as an ARGB int for the web view.
 */
@Composable
fun ConsentView(
    modifier: Modifier = Modifier,
    htmlConsentText: String,
    backgroundColor: Color = HuiTheme.colors.background.backgroundPrimary,
    applyAssetFilePadding: Boolean = true,
    onPageFinished: () -> Unit = {},
) {
    // A WebView can't be rendered in tests or previews, so the raw text is shown instead.
    if (localTestMode.current || LocalInspectionMode.current) {
        HuiText(
            text = htmlConsentText,
            modifier = modifier
                .huiTestTag("dummyWebview")
                .background(backgroundColor),
        )
    } else {
        // Only the factory uses applyAssetFilePadding and onPageFinished. The update block passes
        // on nothing but the HTML, so later changes to those two arguments do not reach an already
        // created view.
        FocusableAndroidView(
            factory = { context ->
                HuiConsentView(
                    context = context,
                    backgroundColor = backgroundColor.toArgb(),
                ).apply {
                    applyAssetFilePadding(applyAssetFilePadding)
                    // Both listener arguments are ignored; callers only learn that a page finished
                    // loading.
                    setOnPageFinishedListener { _, _ -> onPageFinished() }
                    setHtmlContent(htmlConsentText)
                }
            },
            modifier = modifier.huiTestTag("ConsentHtml"),
            update = {
                it.setHtmlContent(htmlConsentText)
            },
        )
    }
}

/**
 * In a preview LocalInspectionMode is true, so ConsentView takes the text branch and this sample
 * shows as raw markup rather than rendered HTML.
 */
@Composable
private fun ConsentViewPreview() = HuiPreviewTheme {
    ConsentView(
        modifier = Modifier.padding(
            start = defaultHorizontalPadding(),
            end = defaultHorizontalPadding(),
            bottom = HuiTheme.dimens.oneHalf,
        ),
        htmlConsentText = """
            <html lang="de-DE">
                <head>
                    <title>Lorem Ipsum</title>
                </head>
                <body>
                    <h2>Lorem Ipsum</h2>
                    <ul>
                        <li>Lorem ipsum dolor sit amet, consectetuer adipiscing elit.</li>
                        <li>Aliquam tincidunt mauris eu risus.</li>
                        <li>Vestibulum auctor dapibus neque.</li>
                    </ul>
                    <p><b>Pellentesque</b> habitant morbi tristique senectus et netus et malesuada fames ac turpis egestas. Vestibulum
                        tortor quam, feugiat vitae, ultricies eget, tempor sit amet, ante.
                        Donec eu libero sit amet quam egestas semper. Aenean ultricies mi vitae est. Mauris placerat eleifend leo.</p>
                    <a href="https://www.company.example">Lorem Ipsum</a>
                </body>
            </html>
        """.trimIndent(),
    )
}

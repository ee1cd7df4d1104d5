/*
 * Loads a consent text into a SafeWebView, opening the URL of external content or passing the body
 * of HTML content to loadHtmlWithAssetFile with the primary background color.
 */
package com.ibm.ibmhealth.consents.ui

import androidx.core.content.ContextCompat
import com.ibm.health.common.consent.model.ConsentText
import com.ibm.health.common.security.android.webview.SafeWebView
import com.ibm.health.ui.webview.loadHtmlWithAssetFile
import com.ibm.health.ui.webview.substringHtmlBody
import com.ibm.ibmhealth_ui_common.R

fun SafeWebView.onConsentLoaded(consentText: ConsentText) {
    when (consentText) {
        is ConsentText.ExternalContent -> {
            // A null URL leaves the view untouched.
            consentText.externalContent?.let { url ->
                loadUrl(url)
            }
        }

        is ConsentText.Html -> {
            val color = ContextCompat.getColor(this.context, R.color.ega_hui_backgroundPrimary)
            this.loadHtmlWithAssetFile(
                substringHtmlBody(consentText.html),
                color = color
            )
        }
    }
}

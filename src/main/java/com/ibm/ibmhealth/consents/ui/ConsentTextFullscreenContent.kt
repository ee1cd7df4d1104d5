/*
 * Wraps the fullscreen consent text as a navigation screen whose result type is Abortable. Content
 * maps the back action to an Abort result and sends link clicks to the theme's external link
 * navigator.
 */
package com.ibm.ibmhealth.consents.ui

import androidx.compose.runtime.Composable

import com.ibm.health.common.annotations.Abort
import com.ibm.health.common.annotations.Abortable
import com.ibm.health.common.consent.model.ConsentText
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.setScreenResult

class ConsentTextFullscreenContent(private val consentText: ConsentText) :
    HuiScreenWithResult<Abortable> {

    @Composable
    override fun Content() {

        // The navigator is looked up during composition from the theme's integrations.
        val navigator = HuiTheme.integrations.externalLinkNavigator()

        ConsentTextFullscreenContent(
            consentText = consentText,
            closeAction = { setScreenResult(Abort) },
            onLinkClick = { navigator.openExternalLink(it) }
        )
    }
}

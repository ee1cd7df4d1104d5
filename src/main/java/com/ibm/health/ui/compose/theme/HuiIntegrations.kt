/*
 * Groups the app's integration hooks; only the external link navigator has no default, so each
 * implementer must supply it.
 */
package com.ibm.health.ui.compose.theme

import com.ibm.health.ui.compose.integration.ExternalLinkNavigator

interface HuiIntegrations {
    fun externalLinkNavigator(): ExternalLinkNavigator
    fun closeActionProvider(): CloseActionProvider = DefaultCloseActionProvider()
    fun themeProvider(): ThemeProvider = DefaultThemeProvider
}

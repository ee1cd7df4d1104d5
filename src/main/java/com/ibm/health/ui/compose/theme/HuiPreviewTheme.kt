/*
 * Wraps content in HuiTheme for previews. It overrides only the night-mode bits of the current
 * configuration and builds the theme inside that override, with an intent-based integration object
 * for links, dialling, email and SMS.
 */
package com.ibm.health.ui.compose.theme

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import com.ibm.health.ui.compose.integration.ExternalLinkNavigator

/**
 * HuiTheme as previews and tests use it: colours from the XML resources, default typography,
 * shapes, dimens and component theme, and links handed to the system as plain intents.
 * [darkTheme] switches the configuration's night mode for the content.
 */
@Composable
fun HuiPreviewTheme(darkTheme: Boolean = false, content: @Composable () -> Unit) {
    val configuration = Configuration(LocalConfiguration.current).apply {
        // The first step clears only the night bits, then the second sets one. For example, with
        // darkTheme false, a uiMode of NIGHT_YES plus a type value keeps the type and becomes
        // NIGHT_NO. The Configuration is a copy, so the ambient one is left unchanged.
        uiMode = (uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or
            if (darkTheme) Configuration.UI_MODE_NIGHT_YES else Configuration.UI_MODE_NIGHT_NO
    }
    val context = LocalContext.current
    CompositionLocalProvider(LocalConfiguration provides configuration) {
        // This call runs inside the provider, so it sees the overridden configuration.
        val colors = huiColorsFromXml()
        HuiTheme(
            colors = colors,
            typography = HuiTypography(colors),
            shapes = HuiShapes(),
            dimens = HuiDimens(),
            integrations = IntentIntegrations(context),
            theme = HuiComponentTheme.default(),
            content = content,
        )
    }
}

private class IntentIntegrations(private val context: Context) : HuiIntegrations, ExternalLinkNavigator {
    override fun externalLinkNavigator(): ExternalLinkNavigator = this

    override fun dial(number: String) = start(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))

    /**
     * isDialogSuppressed is not used. onPerformAction runs only after startActivity returns, so it
     * is skipped if that call throws.
     */
    override fun openExternalLink(url: String, isDialogSuppressed: Boolean, onPerformAction: () -> Unit) {
        start(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        onPerformAction()
    }

    override fun openEmail(email: String) = start(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")))

    override fun sendSms(number: String) = start(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$number")))

    private fun start(intent: Intent) {
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an Activity.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

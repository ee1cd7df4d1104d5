/*
 * Shows a full-screen wait state: a scrollable scaffold with a title, an optional line above it, a
 * centered loading indicator and the legal links at the bottom. Callers may add a leading icon, a
 * trailing action and a footer. Only the title and the loading text are required.
 */
package com.ibm.health.ehealthid.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ibm.health.ehealthid.ui.components.EHealthIdLegalLinks
import com.ibm.health.ui.compose.component.header.HuiScrollableScaffold
import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.extensions.defaultHorizontalPadding
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.dialog.LoadingComponent

@Composable
fun LongLoadingComponent(
    title: String,
    topTitle: String? = null,
    loadingText: String,
    navigationIcon: @Composable () -> Unit = {},
    trailingAction: (@Composable () -> Unit)? = null,
    footer: (@Composable () -> Unit)? = null
) {
    // A null topTitle leaves the slot above the title empty. trailingAction and footer go to the
    // scaffold as given, null included.
    HuiScrollableScaffold(
        title = title,
        titleTopView = { topTitle?.let { HuiText(it, style = HuiTheme.typography.body1) } },
        titleTopViewAlpha = 1f,
        leading = navigationIcon,
        end = trailingAction,
        floatingActionButton = footer
    ) {
        // Two spacers of equal weight split the free height, so the loading indicator stays
        // centered between the header and the legal links.
        Spacer(Modifier.weight(1f))
        LoadingComponent(announcement = loadingText)
        Spacer(Modifier.weight(1f))
        EHealthIdLegalLinks(
            horizontal = defaultHorizontalPadding(),
            vertical = HuiTheme.dimens.double
        )
    }
}

@Composable
fun LongLoadingComponent_Preview() {
    HuiPreviewTheme(false) {
        // Only the required arguments are set, so the preview shows no top title, icons or footer.
        LongLoadingComponent(
            title = "Title",
            loadingText = "Loading…"
        )
    }

}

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
    HuiScrollableScaffold(
        title = title,
        topTitle = { topTitle?.let { HuiText(it, style = HuiTheme.typography.body1) } },
        topTitleWeight = 1f,
        navigationIcon = navigationIcon,
        trailingAction = trailingAction,
        footer = footer
    ) {
        // Two spacers of equal weight split the free height, so the loading indicator stays
        // centered between the header and the legal links.
        Spacer(Modifier.weight(1f))
        LoadingComponent(text = loadingText)
        Spacer(Modifier.weight(1f))
        EHealthIdLegalLinks(
            modifier = defaultHorizontalPadding(),
            bottomPadding = HuiTheme.dimens.double
        )
    }
}

@Composable
fun LongLoadingComponent_Preview() {
    HuiPreviewTheme(false) {
        LongLoadingComponent(
            title = "Title",
            loadingText = "Loading…"
        )
    }

}

/*
 * Renders the long loading screen from its LongLoadingNav, turning each UiString into text for
 * LongLoadingComponent.
 */
package com.ibm.health.ehealthid.ui

import androidx.compose.runtime.Composable
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.navigation.HuiScreenWithResult

/** Screen that displays a ProgressIndicator and supporting texts, until the end of a flow */
internal class LongLoadingScreen(
    private val args: LongLoadingNav,
) : HuiScreenWithResult<Unit> {

    @Composable
    override fun Content() {

        val title = args.titleId.stringResource()
        val topTitle = args.topTitleId?.stringResource()
        val loadingText = args.loadingTextId.stringResource()

        // The top title stays null when none is given. A trailing action is passed only when the
        // nav is closable, and null otherwise.
        LongLoadingComponent(
            title = title,
            topTitle = topTitle,
            loadingText = loadingText,
            trailingAction = if (args.isClosable) { {} } else null,
        )
    }
}

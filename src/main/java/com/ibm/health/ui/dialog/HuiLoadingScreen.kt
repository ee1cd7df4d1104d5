/*
 * Compose screen with a Unit result that shows a loading component with optional announcement
 * text. It swallows back presses and, under a root navigator, stretches to fill the whole screen.
 */
package com.ibm.health.ui.dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ibm.health.common.navigation.android.compose.LocalNavigatorType
import com.ibm.health.common.navigation.android.compose.navigator.NavigatorType
import com.ibm.health.common.utils.UiString
import com.ibm.health.ui.compose.common.huiBackHandler
import com.ibm.health.ui.compose.utils.WrapIf
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.navigation.HuiScreenWithResult

class HuiLoadingScreen(
    val loadingText: UiString? = null,
) : HuiScreenWithResult<Unit> {

    @Composable
    override fun Content() {
        // Null, empty or whitespace-only text becomes null, so no blank announcement is passed on.
        val ltext = loadingText?.stringResource()?.takeIf { it.isNotBlank() }

        // The empty handler consumes back presses, so the user can't navigate away while loading.
        huiBackHandler {
            // No action on back
        }

        // The full-size Box wrapper is applied only when the navigator type is ROOT. Otherwise
        // LoadingComponent is placed directly in its parent.
        WrapIf(condition = LocalNavigatorType.current == NavigatorType.ROOT, { content ->
            Box(modifier = Modifier.fillMaxSize()) {
                content()
            }
        }) {
            LoadingComponent(announcement = ltext)
        }
    }
}

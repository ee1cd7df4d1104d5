package com.ibm.health.ui.landing

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ibm.health.common.navigation.android.compose.HuiScreen
import com.ibm.health.ui.compose.component.button.HuiCloseButton
import com.ibm.health.ui.compose.theme.HuiTheme

/**
 * videoUri holds a resource id, not a Uri string. ContentView turns it into an android.resource
 * Uri.
 */
class LandingVideoScreen(
    private val videoUri: Int
) : HuiScreen {
    @Composable
    override fun Content() {
        val onBackPressedDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
        // Without an owner in the composition, this stays null and the close button does nothing.
        val backDispatcher = onBackPressedDispatcherOwner?.onBackPressedDispatcher

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = HuiTheme.colors.background.backgroundSecondary100
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // ContentView is emitted before the button so the button draws on top of the video.
            ContentView(videoUri)

            HuiCloseButton(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .statusBarsPadding(),
                tint = HuiTheme.colors.brand.onBrandBase,
                onClick = {
                    backDispatcher?.onBackPressed()
                }
            )
        }
    }
}

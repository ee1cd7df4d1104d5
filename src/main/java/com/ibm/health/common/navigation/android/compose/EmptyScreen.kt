/*
 * A placeholder navigation item that is also its own screen and draws only a Spacer. Its default
 * screen info refers to EmptyScreenNav, and its default key comes from that info's id.
 */
package com.ibm.health.common.navigation.android.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ibm.health.common.navigation.android.UiScreenInfo
import com.ibm.health.common.navigation.android.compose.navigator.NavigationItem
import com.ibm.health.common.navigation.android.compose.navigator.NavigatorType
import com.ibm.health.common.ui.navigation.ScreenInfo
import kotlinx.parcelize.Parcelize

/**
 * A generic empty screen
 */
@Parcelize
data class EmptyScreen(
    override val screenInfo: UiScreenInfo = UiScreenInfo(ScreenInfo(), EmptyScreenNav()),
    override val key: String = "Screen#${screenInfo.screenInfo.id}",
    override val type: NavigatorType
) : NavigationItem(), HuiScreen {
    @Composable
    override fun Content() {
        // Fills all available space, so the placeholder still takes up the whole area.
        Spacer(modifier = Modifier.fillMaxSize())
    }

    override fun describeContents(): Int {
        return 0
    }
}

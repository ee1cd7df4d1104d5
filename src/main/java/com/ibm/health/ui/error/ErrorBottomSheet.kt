/*
 * Shows an error bottom sheet that renders ErrorContent with the given title, description and
 * image, and pops itself off the navigator, returning Unit, when closed.
 */
package com.ibm.health.ui.error

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ibm.health.common.utils.UiString
import com.ibm.health.ui.navigation.HuiScreenWithResult
import com.ibm.health.ui.navigation.getScreenNavigator

class ErrorBottomSheet(
    val title: UiString,
    val description: UiString,
    @DrawableRes val imageRes: Int
) : HuiScreenWithResult<Unit> {

    @Composable
    override fun Content() {
        val screenNavigator = getScreenNavigator<Unit>()
        // Remembered per navigator so the same callback instance is reused across recompositions.
        val onCloseClick = remember(screenNavigator) { screenNavigator::pop }

        ErrorContent(title, description, imageRes, onCloseClick)
    }
}

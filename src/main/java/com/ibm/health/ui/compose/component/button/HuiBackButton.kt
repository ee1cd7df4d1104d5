/*
 * Provides a back button that appears only while going back is allowed, and a wrapper that sets
 * this permission for everything composed inside it. The permission travels through a composition
 * local, so the button reads it from the nearest enclosing wrapper instead of taking it from every
 * caller.
 */
package com.ibm.health.ui.compose.component.button

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import com.ibm.health.ui.compose.common.huiBackHandler
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.utils.With
import com.ibm.health.ui.compose.utils.huiTestTag
import com.ibm.ibmhealth_ui_common.R

val LocalIsInitialBottomSheet = staticCompositionLocalOf { true }

/**
 * Defaults to true, so back stays allowed unless an enclosing WithAllowBack passes false.
 */
val LocalAllowBack = staticCompositionLocalOf { true }

/**
 * Sets whether the user may go back. If not, back presses are consumed by a no-op back handler
 * and [HuiBackButton]s are not shown.
 */
@Composable
fun WithAllowBack(
    allowBack: Boolean,
    block: @Composable () -> Unit
) {
    if (!allowBack) {
        huiBackHandler {}
    }
    LocalAllowBack.With(allowBack) { block() }
}

@Composable
fun HuiBackButton(
    modifier: Modifier = Modifier,
    onBack: (() -> Unit)? = null,
    icon: Painter = rememberVectorPainter(ImageVector.vectorResource(R.drawable.hui_arrow_left)),
    allowBack: Boolean = LocalAllowBack.current
) {
    // When back is not allowed, nothing is composed, so the button takes up no space in the
    // layout.
    if (allowBack) {
        val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        // A caller's onBack replaces the default action. Otherwise the click goes to the current
        // back-press dispatcher, and it does nothing when no dispatcher owner is provided.
        val onBackAction: () -> Unit = onBack
            ?: {
                backDispatcher?.onBackPressed()
            }

        // The "Back" test tag is added to whatever modifier the caller passes in, so tests can
        // find the button by that tag.
        HuiIconButton(
            modifier = modifier.huiTestTag("Back"),
            onClick = { onBackAction() }
        ) {
            Icon(
                painter = icon,
                contentDescription = stringResource(R.string.hui_back_button_a11y)
            )
        }
    }
}

@Composable
fun HuiBackButtonPreview() {
    HuiPreviewTheme {
        HuiBackButton()
    }
}

/*
 * Draws a bottom sheet's content: a spacer under the status bar, then a themed surface that shows
 * the navigator's screens, animated or not. The spacer's height comes from bottomSheetTopPadding,
 * which depends on whether the screen height is compact. BottomSheetContentBehind tells
 * OverlayContentBehind whether the sheet is heading to a visible state, so the content behind the
 * sheet reacts once the sheet starts moving.
 */
package com.ibm.health.common.navigation.android.compose.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import com.ibm.health.common.navigation.android.compose.VoyagerScreen
import com.ibm.health.common.navigation.android.compose.navigator.CurrentScreen
import com.ibm.health.common.navigation.android.compose.navigator.LocalNavigatorState
import com.ibm.health.common.navigation.android.compose.navigator.currentOrThrow
import com.ibm.health.common.navigation.android.compose.overlay.OverlayContentBehind
import com.ibm.health.common.navigation.android.compose.transition.NavigatorAnimatedScreenStack
import com.ibm.health.common.navigation.android.compose.transition.SlideFromRightTransition
import com.ibm.health.ui.compose.common.isCompactHeight
import com.ibm.health.ui.compose.theme.HuiDimens
import com.ibm.health.ui.compose.theme.HuiTheme

@Composable
fun BottomSheetContent() {
    val navigator = LocalNavigatorState.currentOrThrow
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This spacer keeps the sheet below the status bar, plus a gap whose size depends on
        // screen height.
        Box(
            Modifier.statusBarsPadding()
                .height(HuiTheme.dimens.bottomSheetTopPadding),
        )
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = HuiTheme.shapes.bottomSheet(),
            color = HuiTheme.colors.background.backgroundSecondary,
            contentColor = HuiTheme.colors.background.onBackground,
            elevation = ModalBottomSheetDefaults.Elevation,
        ) {
            // The animated stack is only used when every screen is a VoyagerScreen.
            if (navigator.screens.any { it !is VoyagerScreen }) {
                // A single non-Voyager screen anywhere in the stack means only CurrentScreen is
                // shown, with no slide transition.
                CurrentScreen()
            } else {
                NavigatorAnimatedScreenStack(transition = SlideFromRightTransition)
            }
        }
    }
}

val HuiDimens.bottomSheetTopPadding: Dp
    @Composable
    get() {
        // Compact height uses one; any other height uses tripleHalf.
        return if (isCompactHeight()) {
            one
        } else {
            tripleHalf
        }
    }

@Composable
fun BottomSheetContentBehind(sheetState: ModalBottomSheetState, content: @Composable () -> Unit) {
    // Wrapping derivedStateOf in remember means readers recompose only when the boolean flips, not
    // on every change to the sheet state.
    val contentAboveBottomSheet by remember {
        derivedStateOf {
            // This uses targetValue rather than currentValue, so the flag turns true as soon as
            // the sheet starts opening and false as soon as it starts hiding.
            sheetState.targetValue != ModalBottomSheetValue.Hidden
        }
    }
    OverlayContentBehind(contentAboveBottomSheet, content)
}

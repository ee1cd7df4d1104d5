/*
 * Provides two composables for the bottom of a scaffold: one reserves space for the bottom
 * safe-drawing inset or a given height, and one centers floating content over a gradient that
 * fades into the secondary background.
 */
package com.ibm.health.ui.compose.component.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.bottomSafeDrawingPadding

@Composable
fun ScaffoldBottomSafeArea(height: Dp) {
    // Box overlaps its children, so the reserved height is the larger of the two spacers: a 34dp
    // inset with height 56dp yields 56dp.
    Box {
        Spacer(
            modifier = Modifier
                .windowInsetsBottomHeight(WindowInsets.safeDrawing.exclude(WindowInsets.ime))
        )

        Spacer(
            modifier = Modifier
                .height(height)
        )
    }
}

@Composable
fun FloatingActionButtonWrapper(
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    val dimens = HuiTheme.dimens
    val backgroundSecondary = HuiTheme.colors.background.backgroundSecondary
    // The top padding comes before the background, so the gradient starts below it, while the
    // bottom padding falls inside the gradient.
    Box(
        modifier = modifier
            .padding(top = dimens.double)
            .background(Brush.verticalGradient(listOf(Color.Transparent, backgroundSecondary)))
            .fillMaxWidth()
            .bottomSafeDrawingPadding()
            .padding(bottom = dimens.double),
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}

/*
 * Shows a toast that slides down from above the top edge, stays for a set time, slides back out
 * and then removes its own screen from navigation. The toast is measured on layout to get its
 * offscreen offset, and that offset being known is what starts the timed sequence in the launched
 * effect. A saveable flag records that the sequence already ran, so a recreated screen pops right
 * away instead of showing the toast twice.
 */
package com.ibm.health.ui.toast

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.ibm.health.common.base.detectedUnitTests
import com.ibm.health.common.logging.Lumber
import com.ibm.health.common.navigation.android.compose.LocalNavigator
import com.ibm.health.ui.compose.component.toast.HuiToast
import com.ibm.health.ui.compose.theme.HuiTheme
import com.ibm.health.ui.compose.utils.hide
import com.ibm.health.ui.compose.utils.rememberDebouncedA11yAnnouncer
import com.ibm.health.ui.compose.utils.stringResource
import com.ibm.health.ui.navigation.HuiScreenWithResult
import kotlin.collections.listOfNotNull
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import timber.log.Timber

/**
 * Screen for the hui toast
 */
class HuiToastScreen(private val nav: HuiToastNav) : HuiScreenWithResult<Unit> {

    @Composable
    @Suppress("LongMethod", "ktlint:standard:function-naming")
    override fun Content() {
        val navigator = LocalNavigator.current
        val density = LocalDensity.current
        // Saved across recreation, so a restored screen whose toast already ran goes straight to
        // the pop branch below.
        val animationCompleted = rememberSaveable { mutableStateOf(false) }
        // Offscreen value of the toast
        val startOffset: MutableState<Dp?> = remember { mutableStateOf(null) }
        // Stays null until the effect starts, and while null the toast is hidden and has no
        // animation state.
        val offset: MutableState<Dp?> = remember { mutableStateOf(null) }
        val announcer = rememberDebouncedA11yAnnouncer()
        // The animation is only created once offset has a value, so its first value is taken as is
        // and only later changes are animated.
        val animatedOffset = offset.value?.let {
            animateDpAsState(targetValue = it, label = "offset")
        }
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            HuiToast(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .onGloballyPositioned { coordinates ->
                        val providedYoffset = -with(density) { coordinates.positionInWindow().y.toDp() }
                        // Negative toast height, so moving by it places the toast fully above its
                        // aligned spot. For example, a height of 120dp gives -120dp. The measure
                        // runs before the offset and padding modifiers, so it includes that
                        // padding.
                        startOffset.value = -with(density) { coordinates.size.height.toDp() }
                    }
                    .hide(offset.value == null)
                    .offset {
                        IntOffset(
                            x = 0.dp.toPx().toInt(),
                            y = (animatedOffset?.value ?: 0.dp).toPx().toInt(),
                        )
                    }
                    .padding(top = HuiTheme.dimens.triple)
                    .statusBarsPadding(),
                text = nav.text,
                status = nav.status,
            )
        }

        // Resolved here because stringResource is composable and cannot be called inside the
        // effect.
        val text = stringResource(nav.text)
        // Keyed on null versus non-null, so a later re-measure that changes the height does not
        // restart the sequence.
        LaunchedEffect(key1 = startOffset.value != null) {
            // On first composition nothing has been measured yet, so the effect does nothing until
            // the key flips.
            if (startOffset.value == null) return@LaunchedEffect
            if (animationCompleted.value) {
                if (Lumber.enabled) {
                    val message = "pop directly, Animation was already shown"
                    if (detectedUnitTests) {
                        println(listOfNotNull(message, null).joinToString("\n"))
                    }
                    Timber.d(null as Throwable?, message)
                }
                navigator.pop(nav)
                return@LaunchedEffect
            }
            // Makes the toast visible and sets the animation's starting value offscreen.
            offset.value = startOffset.value
            // Render the toast once at startOffset (outside the screen)
            // and move it to its target after WAIT_NEXT_FRAME_DURATION so the change is animated
            delay(WAIT_NEXT_FRAME_DURATION)
            // Changing the target to 0dp is what makes the toast slide in.
            offset.value = 0.dp
            announcer.announce(text)
            delay(TOAST_SHOW_DURATION) // Time the toast stays visible
            // Set before sliding out, so recreation during the exit also pops directly.
            animationCompleted.value = true
            offset.value = startOffset.value
            delay(TOAST_TRANSITION_DURATION) // Time for the toast to transition out
            // Pops only after the exit transition, so the toast is not cut off mid-slide.
            navigator.pop(nav)
            return@LaunchedEffect
        }
    }

    /**
     * Together these give a run of about 2.31 seconds: a 10ms first-frame wait, 2s shown and 300ms
     * exit.
     */
    companion object {
        /**
         * Delay to let the toast render once at its start offset before animating it in
         */
        internal val WAIT_NEXT_FRAME_DURATION = 10.milliseconds

        /**
         * How long the toast stays visible
         */
        internal val TOAST_SHOW_DURATION = 2.seconds

        /**
         * Duration of the toast's transition out
         */
        internal val TOAST_TRANSITION_DURATION = 300.milliseconds
    }
}

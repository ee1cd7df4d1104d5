/*
 * Draws a full-screen colour overlay that fades in and out and, while visible, calls onDismiss on
 * a tap or an accessibility click. An unspecified colour skips the composable entirely, so no
 * overlay, animation or dismiss handling exists then.
 */
package com.ibm.health.ui.compose.component.bottomsheet

import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import com.ibm.health.ui.compose.common.NoRippleEffect
import com.ibm.health.ui.compose.common.huiClickable
import com.ibm.health.ui.compose.component.header.enableAccessibilityWithDelay
import com.ibm.ibmhealth_ui_common.R

@Composable
fun HuiScrim(
    color: Color,
    onDismiss: () -> Unit,
    visible: Boolean = true,
) {
    if (color.isSpecified) {
        // Alpha tweens between 1 and 0, so when visible turns false the scrim fades out instead of
        // vanishing at once.
        val alpha by animateFloatAsState(
            targetValue = if (visible) 1f else 0f,
            animationSpec = TweenSpec(),
            label = "ScrimAnimation",
        )

        val closeButtonLabel: String = stringResource(R.string.hui_close_button_a11y)

        // Only a visible scrim gets gesture, semantics and click handling, so a fading scrim
        // cannot call onDismiss again.
        val clickableModifier = if (visible) {
            Modifier
                .pointerInput(onDismiss) { detectTapGestures { onDismiss() } }
                .enableAccessibilityWithDelay(true) {
                    // The close-button label and Button role let screen readers present the scrim
                    // as a way to dismiss.
                    contentDescription = closeButtonLabel
                    role = Role.Button
                }
                .huiClickable { onDismiss() }
                .testTag("Scrim")
        } else Modifier
        NoRippleEffect {
            Canvas(
                modifier = Modifier
                    .fillMaxSize()
                    .then(clickableModifier),
            ) {
                drawRect(
                    color = color,
                    alpha = alpha,
                )
            }
        }
    }
}

package com.ibm.health.ui.compose.common

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import com.ibm.health.ui.compose.theme.HuiColors
import com.ibm.health.ui.compose.theme.HuiDimens
import com.ibm.health.ui.compose.theme.HuiTheme
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Provides a focus indication intended for keyboard navigation.
 * Draws a brand accent ring, around a secondary background color ring, indicating focus.
 * Both rings are a quarter padding wide.
 *
 * @param cornerRadius: the corner radius of both rings, in pixels.
 * @param drawOutside: when disabled, the rings are drawn inside the bounds of the focused item.
 *      If drawOutside is enabled, the rings are shifted outside the bounds. This is for
 *      backgrounds that want the ring to not crowd the elements inside it.
 *
 */
class KeyboardIndicationNodeFactory private constructor(
    private val drawOutside: Boolean,
    private val cornerRadius: CornerRadius,
    private val colors: HuiColors,
    private val paddings: HuiDimens,
): IndicationNodeFactory {
    override fun create(interactionSource: InteractionSource): DelegatableNode {
        return KeyboardFocusIndicationInstance(interactionSource, drawOutside, cornerRadius, colors, paddings)
    }

    /**
     * Identity equality makes Compose treat every new factory as a different indication.
     * rememberFactory keeps one instance while colors and dimens are unchanged.
     */
    override fun equals(other: Any?): Boolean = other === this

    /**
     * A constant hash stays consistent with identity equality.
     */
    override fun hashCode(): Int = -1

    /**
     * Set [drawOutside] to true to place the ring outside the provided size and shape, rather
     * than drawn around it.
     */
    private class KeyboardFocusIndicationInstance(
        private val interactionSource: InteractionSource,
        private val drawOutside: Boolean,
        private val cornerRadius: CornerRadius,
        private val colors: HuiColors,
        private val paddings: HuiDimens,
    ): Modifier.Node(), DrawModifierNode {
        private var isFocused = false

        /**
         * Update the internal state and invalidate the draw if required.
         */
        private fun setFocused(focused: Boolean) {
            // Redraws only when the state actually changes.
            if (isFocused != focused) {
                isFocused = focused
                invalidateDraw()
            }
        }

        override fun onAttach() {
            super.onAttach()
            observeIsFocused()
        }

        /**
         * Observe the provided [interactionSource] and update the internal state.
         */
        private fun observeIsFocused() {
            if (interactionSource is StaticFocusInteractionSource) {
                // Optimization for when we have a FocusInteraction.Focus that is never changing and
                // does not need to launch another coroutine
                setFocused(interactionSource.state is FocusInteraction.Focus)
            } else {
                // Focus interactions not yet ended. The node counts as focused while any remain,
                // so one of several Focus events ending does not clear it. An Unfocus whose Focus
                // was never seen removes nothing.
                val interactions = mutableListOf<FocusInteraction.Focus>()
                // Collection runs in the node's coroutineScope, which is cancelled when the node
                // is detached.
                interactionSource
                    .interactions
                    .onEach { interaction ->
                        when (interaction) {
                            is FocusInteraction.Focus -> interactions.add(interaction)
                            is FocusInteraction.Unfocus -> interactions.remove(interaction.focus)
                        }
                        setFocused(interactions.isNotEmpty())
                    }
                    .launchIn(coroutineScope)
            }
        }

        /**
         * Draw the focus indication when the component is focused.
         */
        override fun ContentDrawScope.draw() {
            // Content is drawn first so the rings paint over it.
            drawContent()
            val thickness = paddings.quarter.toPx()
            // With drawOutside, shifting by twice the thickness moves both rings, which are two
            // thicknesses wide together, fully outside the bounds.
            val topLeftOffset = if(drawOutside) Offset(-thickness * 2, -thickness * 2) else Offset.Zero

            if (isFocused) {
                // A stroke is centred on its path, so a half-thickness inset puts the outer edge
                // on the bounds. With thickness 4px, inside: this ring covers 0–4px and the inner
                // one 4–8px; outside: -8 to -4px and -4 to 0px. Subtracting the offset on both
                // sides keeps each ring centred.
                val outerTopLeft = Offset(thickness / 2, thickness / 2) + topLeftOffset
                drawRoundRect(
                    color = colors.brand.brandAccent70,
                    topLeft = outerTopLeft,
                    size = Size(size.width - outerTopLeft.x * 2, size.height - outerTopLeft.y * 2),
                    cornerRadius = cornerRadius,
                    style = Stroke(width = thickness)
                )
                // One full thickness further in, so the two rings touch without overlapping.
                val innerTopLeft = outerTopLeft + Offset(thickness, thickness)
                drawRoundRect(
                    color = colors.background.backgroundSecondary,
                    topLeft = innerTopLeft,
                    size = Size(size.width - innerTopLeft.x * 2, size.height - innerTopLeft.y * 2),
                    cornerRadius = cornerRadius,
                    style = Stroke(width = thickness)
                )
            }
        }
    }

    companion object {
        @Composable
        fun rememberFactory(drawOutside: Boolean, cornerRadius: Dp): KeyboardIndicationNodeFactory {
            val colors = HuiTheme.colors
            val dimens = HuiTheme.dimens
            val density = LocalDensity.current
            // The same value on both axes gives circular corners, converted with the current
            // density.
            val radius = CornerRadius(
                with(density) { cornerRadius.toPx() },
                with(density) { cornerRadius.toPx() }
            )
            return remember(colors, dimens) {
                KeyboardIndicationNodeFactory(
                    drawOutside = drawOutside,
                    cornerRadius = radius,
                    colors = colors,
                    paddings = dimens,
                )
            }
        }
    }
}

/*
 * Draws a rounded badge with a number and an icon after it, in a theme-derived tint and fill. The
 * whole Row is exposed to accessibility as one element, and the preview below renders a sample
 * with an empty icon.
 */
package com.ibm.health.ui.compose.component.supplementaries

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.tooling.preview.Preview

import com.ibm.health.ui.compose.component.text.HuiText
import com.ibm.health.ui.compose.theme.HuiPreviewTheme
import com.ibm.health.ui.compose.theme.HuiTheme

@Composable
fun HuiCounter(
	counter: Int,
	contentColor: Color = HuiTheme.colors.brand.brandAccent70,
	backgroundColor: Color = HuiTheme.colors.brand.brandAccent10,
	contentDescription: String,
	icon: @Composable () -> Unit,
) {
	// Providing contentColor here lets children that read LocalContentColor, such as a Material
	// Icon passed as icon, take the tint without their own color argument.
	CompositionLocalProvider(LocalContentColor provides contentColor) {
		Row(
			modifier = Modifier
				// The whole counter is announced as a single element with the given description
				.clearAndSetSemantics {
					// Clearing child semantics means screen readers hear only this string, not the
					// digits drawn below.
					this.contentDescription = contentDescription
				}
				.background(
					color = backgroundColor,
					shape = RoundedCornerShape(HuiTheme.dimens.double),
				)
				.padding(horizontal = HuiTheme.dimens.oneHalf, vertical = HuiTheme.dimens.half),
			verticalAlignment = Alignment.CenterVertically,
		) {
			// The count is not clamped, so negatives show a minus sign and long numbers widen the
			// badge.
			HuiText(
				text = counter.toString(),
				style = HuiTheme.typography.body2,
			)

			Spacer(modifier = Modifier.width(HuiTheme.dimens.half))

			// The icon slot is a fixed square of dimens.double, whatever icon is passed.
			Box(
				modifier = Modifier.size(HuiTheme.dimens.double)
			) {
				icon()
			}
		}
	}
}

@Preview
@Composable
fun HuiCounter_Preview() {
	HuiPreviewTheme {
		// With icon = {} the slot stays blank, showing only 5 on the default colors.
		HuiCounter(
			counter = 5,
			contentDescription = "Counter",
			icon = {},
		)
	}
}
